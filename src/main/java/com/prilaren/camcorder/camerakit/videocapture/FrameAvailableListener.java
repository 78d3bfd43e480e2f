/*
 * Routes SurfaceTexture frame-available callbacks to one of four owners, chosen by kind at
 * construction, so one listener class can serve several pipelines. Kinds 0 and 1 trigger encoding
 * on a CustomVideoCapture or a FixVideoCapture. Kind 2 marks a frame as available on a GLRenderer
 * and forwards the event to the pipeline stage held by its player session. Any other kind wakes
 * the renderer of a MediaDecoder. The owner is cast on every callback, so an owner that does not
 * match its kind fails with ClassCastException.
 */
package com.prilaren.camcorder.camerakit.videocapture;

import android.graphics.SurfaceTexture;
import android.util.Log;

import com.google.common.primitives.h_2;

import app.render.MediaDecoder;
import app.render.BaseVideoRenderer;
import app.render.NodeQueue;
import app.work.BillingCallback;
import decoder.PipelineStage;
import player.render.GLRenderer;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {

    public final int kind;
    public final Object owner;

    public FrameAvailableListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        switch (kind) {
            case 0:
                ((CustomVideoCapture) owner).startEncoding();
                break;
            case 1:
                FixVideoCapture bindEncoderSurface = (FixVideoCapture) owner;
                int defaultFlags = FixVideoCapture.DEFAULT_FLAGS;
                String str = "this$0";
                h_2.g(bindEncoderSurface, str);
                bindEncoderSurface.startEncoding();
                break;
            case 2:
                GLRenderer glRenderer = (GLRenderer) owner;
                glRenderer.getClass();
                Log.e("stateee", "state 3333");
                // The flag is set even when there is no player session to forward to.
                glRenderer.frameAvailable.set(true);
                BillingCallback billingCallback = glRenderer.playerSession;
                if (billingCallback != null) {
                    ((PipelineStage) billingCallback.target).onFrameAvailable();
                    break;
                }
                break;
            default:
                MediaDecoder decoder = (MediaDecoder) owner;
                decoder.getClass();
                try {
                    NodeQueue surfaceRenderer = decoder.renderer;
                    if (surfaceRenderer != null) {
                        // wake the waiting refresh task
                        synchronized (((BaseVideoRenderer) surfaceRenderer.head).lock) {
                            BaseVideoRenderer this_apply = (BaseVideoRenderer) surfaceRenderer.head;
                            // Clearing paused and calling notifyAll while holding the renderer's
                            // lock lets a thread waiting on that lock resume. Calling notifyAll
                            // without holding the lock would throw IllegalMonitorStateException.
                            this_apply.paused = false;
                            this_apply.lock.notifyAll();
                            // Leaves the switch from inside the synchronized block, which releases
                            // the lock.
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Any failure in this branch, such as a head that is not a BaseVideoRenderer,
                    // is logged and swallowed, so this branch does not throw into the frame
                    // callback.
                    Log.e("BaseDecoder", "Onframeavailable: ", e);
                }
        }
    }
}
