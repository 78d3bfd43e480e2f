/*
 * Runs teardown steps of FrameRenderer.releaseRenderer on the thread that owns each resource,
 * counting down a latch the caller waits on. kind 0 releases the player session on the player
 * thread, and any other kind releases the surface texture on the frame thread.
 */
package player.render;

import android.util.Log;

import java.util.concurrent.CountDownLatch;

import app.work.BillingCallback;

import decoder.PipelineStage;

public final class ReleaseTask implements Runnable {
    public final int kind;
    public final GLRenderer renderer;
    public final CountDownLatch latch;

    public ReleaseTask(GLRenderer glRenderer, CountDownLatch countDownLatch, int i) {
        this.kind = i;
        this.renderer = glRenderer;
        this.latch = countDownLatch;
    }

    @Override
    public final void run() {
        int i = this.kind;
        CountDownLatch countDownLatch = this.latch;
        GLRenderer glRenderer = this.renderer;
        switch (i) {
            case 0:
                BillingCallback playerSession = glRenderer.playerSession;
                // With no session there is nothing to release, and the latch is counted down right
                // away.
                if (playerSession != null) {
                    Log.e("VPlayer release", "release");
                    PipelineStage stage = (PipelineStage) playerSession.target;
                    stage.release();
                    System.gc();
                    // Cleared after release, so a second run of this task is a no-op.
                    glRenderer.playerSession = null;
                }
                countDownLatch.countDown();
                return;
            default:
                glRenderer.getClass();
                try {
                    Log.e("surfaceTexture", "surfaceTexture release");
                    glRenderer.surfaceTexture.release();
                    glRenderer.surfaceTexture = null;
                } finally {
                    countDownLatch.countDown();
                }
        }
    }
}
