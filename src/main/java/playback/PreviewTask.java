/*
 * Small command chosen by type. Type 0 is stop()'s follow-up on the scheduler: it tells each
 * listener (false) through ListenerNotifyTask and sends a non-complete seek to currentPosition.
 * Types 1 and 2 build the video and audio pipelines, logging failures instead of throwing. Any
 * other type, posted as 3 by releasePreview, makes fallbackSurface current.
 */
package playback;

import android.util.Log;

import com.prilaren.camcorder.edit.controller.PreviewFrameListener;
import com.prilaren.utils.ThreadUtil;

import app.egl.EglCore;

public final class PreviewTask implements Runnable {
    public final int type;
    public final PreviewController controller;

    public PreviewTask(PreviewController controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                PreviewController controller = this.controller;
                for (PreviewFrameListener listener : controller.listeners) {
                    ThreadUtil.mainHandler.post(new ListenerNotifyTask(listener, 0));
                }
                controller.sendSeek(controller.currentPosition, false);
                break;
            case 1:
                controller = this.controller;
                try {
                    controller.prepareVideo();
                } catch (Exception e) {
                    // Only logged, so a failed build leaves overlay null and a later prepareVideo
                    // call retries.
                    Log.e("PreviewController", "init: ", e);
                }
                break;
            case 2:
                controller = this.controller;
                try {
                    controller.prepareAudio();
                } catch (Exception e) {
                    Log.e("PreviewController", "init: ", e);
                }
                break;
            default:
                controller = this.controller;
                EglCore glRenderer = controller.glRenderer;
                if (glRenderer != null) {
                    glRenderer.makeCurrent(controller.fallbackSurface);
                }
        }
    }
}
