/*
 * Runs on the main handler: it records a position on the listener's preview, then calls
 * onSurfaceChanged with it. Both types do the same work; PlaybackTask ticks post type 0, and
 * SeekTask posts type 1 after a seek.
 */
package playback;

import com.prilaren.camcorder.edit.controller.CameraPreviewController;
import com.prilaren.camcorder.edit.controller.PreviewFrameListener;

public final class ProgressNotifyTask implements Runnable {
    public final PreviewFrameListener listener;
    public final long position;
    public final int type;

    public ProgressNotifyTask(PreviewFrameListener listener, long position, int type) {
        this.type = type;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                CameraPreviewController csd = listener.preview;
                csd.timestamp = position;
                csd.onSurfaceChanged.invoke(position);
                break;
            default:
                csd = listener.preview;
                csd.timestamp = position;
                csd.onSurfaceChanged.invoke(position);
        }
    }
}
