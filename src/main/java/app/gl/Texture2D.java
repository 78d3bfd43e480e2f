/*
 * A 2D RGBA texture whose storage allocate creates or resizes, recording the accepted dimensions
 * in size.
 */
package app.gl;

import android.opengl.GLES20;
import android.util.Log;

import app.egl.GlUtil;
import graphics.geometry.Size2;

public final class Texture2D extends BaseTexture {
    public final Size2 size = new Size2();

    @Override
    public final int getTarget() {
        return GLES20.GL_TEXTURE_2D;
    }

    @Override
    public final void clearId() {
        super.clearId();
        // A zero size makes FrameBuffer.attachColor reject a texture whose id was cleared.
        size.width = 0;
        size.height = 0;
    }

    public final boolean allocate(int w, int h) {
        // init returns true for an existing name, so allocate can be called again to resize.
        if (!init()) {
            return false;
        }

        if (!isInitialized()) {
            throw new IllegalStateException("has not initialized");
        }

        boolean allocateFail = false;

        int limitSize = GlUtil.getMaxTextureSize();
        // Each side must be in 1..GlUtil.getMaxTextureSize(); with a limit of 4096, 4096 passes
        // and 4097 fails.
        if (w > limitSize || h > limitSize || w <= 0 || h <= 0) {
            Log.e("GlUtil", "checkSizeLimit: maxTextureSize:" + limitSize + "   w:" + w + " h:" + h);
            allocateFail = true;
        }

        if (allocateFail) {
            Log.e(tag, "init: exceed size limit " + w + " " + h);
        } else {
            // The same size keeps the existing storage and its contents.
            if (size.width == w && size.height == h) {
                Log.e(tag, "resize: size the same " + w + " " + h);
            } else {
                size.width = w;
                size.height = h;

                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId[0]);
                // Null data reserves w*h*4 bytes with undefined contents, e.g. 256x256 takes
                // 262144 bytes.
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D,
                        0,
                        GLES20.GL_RGBA,
                        size.width,
                        size.height,
                        0,
                        GLES20.GL_RGBA,
                        GLES20.GL_UNSIGNED_BYTE,
                        null);

                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

                if (GlUtil.hasGlError("texture init")) {
                    allocateFail = true;
                    clearId();
                }
            }

        }

        return !allocateFail;
    }
}
