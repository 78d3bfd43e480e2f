/*
 * Runnable whose meaning of target depends on kind. kind 0 treats it as a GLRenderer and forwards
 * timeUs and preSeek to the session's addFrame, which is the seek message queued by seekTo. Any
 * other kind treats it as a PreviewController and renders the frame at timeUs into its preview
 * surface. Whoever creates the task must pair each kind with the matching target type, or the cast
 * fails.
 */
package player.render;

import android.opengl.GLES20;
import android.util.Log;

import playback.PreviewController;

import app.egl.EglCore;

import app.gl.ScreenFrameBuffer;

import decoder.PipelineStage;

public final class SeekPreviewTask implements Runnable {
    public final int kind;
    public final Object target;
    public final long timeUs;
    public final boolean preSeek;

    public SeekPreviewTask(int i, long j, Object obj, boolean boolVar) {
        this.kind = i;
        this.target = obj;
        this.timeUs = j;
        this.preSeek = boolVar;
    }

    @Override
    public final void run() {
        EglCore eglCore;
        switch(this.kind){
            case 0:
                GLRenderer glRenderer = (GLRenderer) this.target;
                long j = this.timeUs;
                boolean z = this.preSeek;
                if (glRenderer.initError) {
                    Log.e(glRenderer.tag, "seekTo: player init error");
                    return;
                }
                Log.e(glRenderer.tag, "seekTo: VVVVVVVVVVVVVVVVV seek .................:" + j + "--ispre:" + z);
                // Skipped once release has begun, since the session may already be gone.
                if (!glRenderer.abandoned) {
                    ((PipelineStage) glRenderer.playerSession.target).addFrame(j, z);
                    return;
                }
                return;
            default:
                PreviewController tsPreviewController = (PreviewController) this.target;
                SeekPreviewTask task = this;
                // All four preview objects must be non-null; if any is missing, nothing is
                // rendered.
                if (tsPreviewController.surface != null && tsPreviewController.previewEglSurface != null && tsPreviewController.previewRenderer != null && (eglCore = tsPreviewController.glRenderer) != null) {
                    try {
                        // The preview surface must be current before any GL call below.
                        eglCore.makeCurrent(tsPreviewController.previewEglSurface);
                        tsPreviewController.prepareVideo();
                        ScreenFrameBuffer frameBuffer = tsPreviewController.previewRenderer;
                        int width = tsPreviewController.previewWidth;
                        int height = tsPreviewController.previewHeight;
                        frameBuffer.getClass();
                        // A zero size throws, and the catch below then falls back to
                        // fallbackSurface.
                        if (width == 0 || height == 0) {
                            throw new RuntimeException("???");
                        }
                        frameBuffer.width = width;
                        frameBuffer.height = height;
                        tsPreviewController.mediaPipeline.render(tsPreviewController.previewRenderer, task.timeUs);
                        // Blocks until GL has finished the frame before the task returns.
                        GLES20.glFinish();
                    } catch (Throwable e) {
                        Log.e("PreviewController", "requestRenderToPreview: ", e);
                        try {
                            // Rebinds the context to fallbackSurface so it is not left on the
                            // preview surface after a failure; a second failure is only logged.
                            tsPreviewController.glRenderer.makeCurrent(tsPreviewController.fallbackSurface);
                        } catch (Throwable e2) {
                            Log.e("PreviewController", "requestRenderToPreview: ", e2);
                        }
                    }
                }
                return;
        }
    }
}
