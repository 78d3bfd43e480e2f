/*
 * Runs one of two GLRenderer jobs by kind. kind 0 resizes the surface texture's default buffer to
 * fit maxPixels at the display aspect ratio. Any other kind starts the first decode at
 * seekTargetUs unless the renderer was abandoned.
 */
package player.render;

import android.util.Log;

import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;

import app.work.BillingCallback;

import decoder.PipelineStage;

public final class RendererTask implements Runnable {
    public final int kind;
    public final GLRenderer renderer;

    public RendererTask(GLRenderer glRenderer, int i) {
        this.kind = i;
        this.renderer = glRenderer;
    }

    @Override
    public final void run() {
        switch(kind){
            case 0:
                // Fit the buffer into the pixel budget while keeping the video's aspect ratio.
                GLRenderer glRenderer = this.renderer;
                int i = glRenderer.maxPixels;
                MediaMetadata mediaMetadata = glRenderer.metadata;
                double aspect = (((double) mediaMetadata.getDisplayWidth()) * 1.0d) / ((double) mediaMetadata.getDisplayHeight());
                // Height is sqrt(budget / aspect) and width is aspect × height, both truncated, so
                // width × height stays at or under the budget. For 2000×1000 (aspect 2.0) with
                // 800,000 pixels: sqrt(400,000) gives 632, width 1264, and 798,848 pixels.
                int sqrt = (int) Math.sqrt(((double) i) / aspect);
                int width = (int) (aspect * ((double) sqrt));
                glRenderer.surfaceTexture.setDefaultBufferSize(width, sqrt);
                return;
            default:
                glRenderer = this.renderer;
                Log.e(glRenderer.tag, "VPlayerAsyncGLRenderer: VVVVVVVVVVVVVVVVVVVV seek on init   anbandoned->" + glRenderer.abandoned);
                if (!glRenderer.abandoned) {
                    BillingCallback playerSession2 = glRenderer.playerSession;
                    long targetTimeScaledInTimeBase = glRenderer.seekTargetUs;
                    PipelineStage stage = (PipelineStage) playerSession2.target;
                    // Passes true in the position where SeekPreviewTask passes its preSeek flag.
                    stage.addFrame(targetTimeScaledInTimeBase, true);
                }
                return;
        }
    }
}
