/*
 * Blends an image loaded from app assets over each frame at weight 0.5, drawing both into a pooled
 * texture the size of the frame. The image is uploaded as a GL texture on the first enabled apply
 * and kept in textureId until release deletes it. The blend program is also created lazily. When
 * the filter is disabled, or the texture could not be loaded, the input frame is returned
 * unchanged.
 */
package app.effect2;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import app.cache.PooledTexture;
import app.cache.TextureCache;
import app.gl.util.GlBufferUtil;
import app.gpu.filter.BlendFilter;
import app.key.PassKey;
import app.pass.PassOutput;
import app.pipeline.FilterNode;
import app.pipeline.FilterPass;
import com.google.common.primitives.h_2;
import com.prilaren.utils.EncryptShaderUtil;

public final class OverlayTextureFilter implements FilterPass {
    public static final PassKey key = new PassKey();
    public BlendFilter program;
    /**
     * -1 means no load has been tried yet. 0 means a load was tried and failed, which blocks
     * retries because loading runs only while the id is -1.
     */
    public int textureId = -1;
    public boolean enabled = true;
    public final TextureCache target;

    @Override // app.pipeline.FilterPass
    public final FilterNode resolve(PassKey key2) {
        return h_2.r(this, key2);
    }

    public OverlayTextureFilter(TextureCache textureCache) {
        this.target = textureCache;
    }

    @Override // app.pipeline.FilterPass
    public final PassOutput apply(PassOutput passOutput) {
        h_2.g(passOutput, "env");
        if (!this.enabled) {
            return passOutput;
        }
        BlendFilter blendFilter = this.program;
        if (blendFilter == null) {
            blendFilter = new BlendFilter(21);
            this.program = blendFilter;
        }
        if (this.textureId == -1) {
            Bitmap imageFromAsset = EncryptShaderUtil.instance.getImageFromAsset("tmp/".concat("d1200eac03e094e035bd1ec50d1c9fea"));
            h_2.f(imageFromAsset, "getImageFromAsset(...)");
            // A recycled bitmap skips the upload, so textureId stays -1 and loading is tried again
            // on the next frame.
            if (!imageFromAsset.isRecycled()) {
                float[] identityMatrix = GlBufferUtil.IDENTITY_MATRIX;
                int loadedId = 0;
                try {
                    int[] textures = new int[1];
                    GLES20.glGenTextures(1, textures, 0);
                    int generatedId = textures[0];
                    if (generatedId != 0) {
                        // 3553 is GL_TEXTURE_2D. The parameters set linear magnification and
                        // minification (9729) and clamp-to-edge wrapping (33071) on both axes
                        // before the bitmap's pixels are uploaded.
                        GLES20.glBindTexture(3553, generatedId);
                        GLES20.glTexParameteri(3553, 10240, 9729);
                        GLES20.glTexParameteri(3553, 10241, 9729);
                        GLES20.glTexParameteri(3553, 10242, 33071);
                        GLES20.glTexParameteri(3553, 10243, 33071);
                        GLUtils.texImage2D(3553, 0, imageFromAsset, 0);
                    }
                    if (textures[0] == 0) {
                        GlBufferUtil.reportError("Error loading texture");
                    }
                    loadedId = textures[0];
                } catch (Exception ignored) {
                }
                this.textureId = loadedId;
                if (!imageFromAsset.isRecycled()) {
                    // The pixels have been handed to GL, so the bitmap is recycled to free its
                    // Java-side copy.
                    imageFromAsset.recycle();
                }
            }
        }
        // Only a positive id is drawn. Both -1 and the failure value 0 fall through to returning
        // the input.
        if (this.textureId > 0) {
            int width = passOutput.getWidth();
            int height = passOutput.getHeight();
            PooledTexture obtain = this.target.obtain(width, height);
            this.target.attachTexture(obtain);
            blendFilter.draw(0.5f, passOutput.getTexture().texture, this.textureId);
            this.target.unbindFramebuffer();
            return passOutput.withTarget(obtain);
        }
        return passOutput;
    }

    @Override // app.pipeline.FilterPass
    public final PassKey getKey() {
        return key;
    }

    @Override // app.pipeline.FilterPass
    public final void release() {
        BlendFilter blendFilter = this.program;
        if (blendFilter != null) {
            int programId = blendFilter.programId;
            if (programId != -1) {
                GLES20.glDeleteProgram(programId);
                blendFilter.programId = -1;
            }
        }
        this.program = null;
        int currentTexture = this.textureId;
        // Resetting to -1 makes the next apply load the image again. glDeleteTextures ignores an
        // id of 0, so after a failed load the id is simply reset.
        if (currentTexture != -1) {
            float[] identityMatrix = GlBufferUtil.IDENTITY_MATRIX;
            GLES20.glDeleteTextures(1, new int[]{currentTexture}, 0);
            this.textureId = -1;
        }
    }
}
