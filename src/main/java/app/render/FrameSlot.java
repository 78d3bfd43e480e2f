/*
 * Holds one pooled video frame: its texture, its time in microseconds, an end-of-stream mark, and
 * the GL sync fence that tells the encoding loop when the frame's rendering has finished.
 */
package app.render;

import android.opengl.GLES20;
import android.opengl.GLES30;
import android.util.Log;

import app.egl.GlUtil;
import app.gl.Texture2D;

public final class FrameSlot {
    public final Texture2D frame = new Texture2D();
    /**
     * Volatile because insertFence sets it and the video part of ExportTask2 reads it and resets
     * it to 0 after waiting on it.
     */
    public volatile long fence = 0;
    public long timeUs;
    public boolean endOfStream;

    /** Marks the frame as rendered: a GPU fence when available, otherwise a full glFinish. */
    public final void insertFence() {
        try {
            if (!VideoExporter.sPrepared) {
                VideoExporter.sReleased = GlUtil.isGles3Supported();
                VideoExporter.sPrepared = true;
            }
        } catch (NullPointerException unused) {
        }
        if (VideoExporter.sReleased) {
            // A nonzero value means the previous fence on this slot was never consumed, so a
            // second fence is refused.
            if (this.fence != 0) {
                throw new RuntimeException("???");
            }
            this.fence = GLES30.glFenceSync(GLES30.GL_SYNC_GPU_COMMANDS_COMPLETE, 0);
            if (this.fence == 0) {
                Log.e("GLVideoExporter", "reqPlayFrame: glFenceSync failed." + GlUtil.glErrorMessage("after glFenceSync"));
                throw new RuntimeException("???");
            }
            GLES20.glFlush();
            return;
        }
        // Without GLES 3, the CPU blocks until all queued GL work is done, so no fence is kept.
        GLES20.glFinish();
    }
}
