/*
 * Draws the input through a fixed mesh with a replaceable matrix into a pooled texture the size of
 * the input, and returns the input retargeted to it. Unlike BaseFilter, it binds its own target.
 * matrix is a mutable field, so the transform can be swapped between frames; the identity default
 * gives a plain copy.
 */
package app.effect2;

import android.opengl.GLES20;

import app.cache.PooledTexture;
import app.cache.TextureCache;
import app.gl.util.GlBufferUtil;
import app.key.PassKey;
import app.pass.PassOutput;
import app.pipeline.FilterNode;
import app.pipeline.FilterPass;
import blur.GaussianBlurFilter;
import com.google.common.primitives.h_2;

public final class TransformFilter implements FilterPass {
    public static final PassKey key = new PassKey();
    public final TextureCache target;
    public float[] matrix;
    public final GaussianBlurFilter mesh;

    @Override // app.pipeline.FilterPass
    public final FilterNode resolve(PassKey key2) {
        return h_2.r(this, key2);
    }

    public TransformFilter(TextureCache textureCache) {
        this.target = textureCache;
        this.matrix = GlBufferUtil.IDENTITY_MATRIX;
        this.mesh = new GaussianBlurFilter();
    }

    @Override // app.pipeline.FilterPass
    public final PassOutput apply(PassOutput passOutput) {
        h_2.g(passOutput, "env");
        int width = passOutput.getWidth();
        int height = passOutput.getHeight();
        // The viewport matches the input size, which is also the size of the obtained texture, so
        // the draw maps onto the target one to one.
        GLES20.glViewport(0, 0, width, height);
        PooledTexture obtain = this.target.obtain(passOutput.getWidth(), passOutput.getHeight());
        this.target.attachTexture(obtain);
        GaussianBlurFilter.renderTexture$default(this.mesh, passOutput.getTexture(), this.matrix, 14);
        this.target.unbindFramebuffer();
        return passOutput.withTarget(obtain);
    }

    @Override // app.pipeline.FilterPass
    public final PassKey getKey() {
        return key;
    }

    @Override // app.pipeline.FilterPass
    public final void release() {
        this.mesh.release();
    }
}
