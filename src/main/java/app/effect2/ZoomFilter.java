/*
 * Zooms into the centre of the frame by sampling a square of texture coordinates centred on 0.5
 * whose side is 1 / scale, and draws it into a pooled texture the size of the input. The mesh is
 * created on the first apply and is released and nulled by release, so it is rebuilt when apply
 * runs again.
 */
package app.effect2;

import app.cache.PooledTexture;
import app.cache.TextureCache;
import app.gl.util.GlBufferUtil;
import app.key.PassKey;
import app.pass.PassOutput;
import app.pipeline.FilterNode;
import app.pipeline.FilterPass;
import blur.GaussianBlurFilter;
import com.google.common.primitives.h_2;

import java.nio.FloatBuffer;

public final class ZoomFilter implements FilterPass {
    public static final PassKey key = new PassKey();
    public GaussianBlurFilter mesh;
    /**
     * 1 shows the whole frame and larger values magnify. A scale of 0 makes halfExtent infinite,
     * and values below 1 give coordinates outside 0..1.
     */
    public float scale = 1.0f;
    public final TextureCache target;

    @Override // app.pipeline.FilterPass
    public final FilterNode resolve(PassKey key2) {
        return h_2.r(this, key2);
    }

    public ZoomFilter(TextureCache textureCache) {
        this.target = textureCache;
    }

    @Override // app.pipeline.FilterPass
    public final PassOutput apply(PassOutput passOutput) {
        h_2.g(passOutput, "env");
        GaussianBlurFilter gaussianBlurFilter = this.mesh;
        if (gaussianBlurFilter == null) {
            gaussianBlurFilter = new GaussianBlurFilter();
            this.mesh = gaussianBlurFilter;
        }
        // Example: scale 2 gives halfExtent 0.25, so low 0.25 and high 0.75 sample the middle half
        // on each axis at double size; scale 0.5 gives -0.5..1.5.
        float halfExtent = 1.0f / this.scale / 2.0f;
        float low = 0.5f - halfExtent;
        float high = halfExtent + 0.5f;
        FloatBuffer floatBuffer = GlBufferUtil.VERTEX_BUFFER;
        h_2.f(floatBuffer, "VERTEX_BUFFER");
        // A fresh coordinate buffer is built on each call, so a change to scale takes effect on
        // the next frame.
        FloatBuffer createFloatBuffer = GlBufferUtil.createFloatBuffer(new float[]{low, low, high, low, low, high, high, high});
        h_2.f(createFloatBuffer, "createFloatBuffer(...)");
        gaussianBlurFilter.vertexBuffer = floatBuffer;
        gaussianBlurFilter.textureBuffer = createFloatBuffer;
        int width = passOutput.getWidth();
        int height = passOutput.getHeight();
        PooledTexture obtain = this.target.obtain(width, height);
        this.target.attachTexture(obtain);
        GaussianBlurFilter.renderTexture$default(gaussianBlurFilter, passOutput.getTexture(), null, 30);
        this.target.unbindFramebuffer();
        return passOutput.withTarget(obtain);
    }

    @Override // app.pipeline.FilterPass
    public final PassKey getKey() {
        return key;
    }

    @Override // app.pipeline.FilterPass
    public final void release() {
        GaussianBlurFilter gaussianBlurFilter = this.mesh;
        if (gaussianBlurFilter != null) {
            gaussianBlurFilter.release();
        }
        this.mesh = null;
    }
}
