/*
 * Seek command. Type 0 runs on the scheduler, from seekTo and at PlaybackTask's end of pass. Type
 * 1 runs on the render thread, from PlaybackTask's first tick. Type 0 only stores the position,
 * asks the render thread for a non-complete seek and posts progress to listeners. Type 1 does the
 * GL work itself: it makes the preview surface current, ensures the video pipeline exists and
 * seeks the effect renderer.
 */
package playback;

import android.util.Log;

import com.prilaren.camcorder.edit.controller.PreviewFrameListener;
import com.prilaren.camcorder.gl.FrameRenderer;
import com.prilaren.utils.ThreadUtil;


public final class SeekTask implements Runnable {
    public final PreviewController controller;
    public final long position;
    public final int type;

    public SeekTask(PreviewController controller, long position, int type) {
        this.type = type;
        this.controller = controller;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                PreviewController controller = this.controller;
                long position = this.position;
                controller.currentPosition = position;
                controller.sendSeek(controller.currentPosition, false);
                for (PreviewFrameListener listener : controller.listeners) {
                    ThreadUtil.mainHandler.post(new ProgressNotifyTask(listener, position, 1));
                }
                break;
            default:
                controller = this.controller;
                position = this.position;
                // Without a Surface, preview EGL surface and renderer, the seek is skipped without
                // notice.
                if (controller.surface != null && controller.previewEglSurface != null && controller.previewRenderer != null) {
                    try {
                        controller.glRenderer.makeCurrent(controller.previewEglSurface);
                        controller.prepareVideo();
                        FrameRenderer mediaPipeline = controller.mediaPipeline;
                        player.render.FrameRenderer effect = mediaPipeline.effect;
                        if (effect != null) {
                            effect.seekTo(position);
                        }
                    } catch (Exception e) {
                        Log.e("PreviewController", "play: ", e);
                        try {
                            // On failure, fallbackSurface is made current so the context does not
                            // stay on the preview surface; a second failure is only logged.
                            controller.glRenderer.makeCurrent(controller.fallbackSurface);
                        } catch (Throwable t) {
                            Log.e("PreviewController", "play: ", t);
                        }
                    }
                }
        }
    }
}
