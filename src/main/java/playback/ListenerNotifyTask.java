/*
 * Runs on the main handler and calls the listener's preview onSurfaceDestroyed with false for type
 * 0, posted by PreviewTask when playback stops. Any other type passes true; PlaybackTask posts
 * type 1 when a pass starts.
 */
package playback;

import com.prilaren.camcorder.edit.controller.PreviewFrameListener;

public final class ListenerNotifyTask implements Runnable {
    public final PreviewFrameListener listener;
    public final int type;

    public ListenerNotifyTask(PreviewFrameListener listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                listener.preview.onSurfaceDestroyed.invoke(Boolean.FALSE);
                break;
            default:
                listener.preview.onSurfaceDestroyed.invoke(Boolean.TRUE);
        }
    }
}
