/*
 * Crops the input frame to a normalised sub-rectangle. It feeds the rectangle's corners as texture
 * coordinates to a mesh and renders into a pooled texture sized to that fraction of the input. It
 * returns a new FrameRequest that carries the input's source and extras. The mesh is created on
 * the first apply and dropped by release, so an apply after release rebuilds it.
 */
package app.effect2;

import android.graphics.RectF;

import app.cache.PooledTexture;
import app.cache.TextureCache;
import app.gl.util.GlBufferUtil;
import app.key.PassKey;
import app.pass.FrameRequest;
import app.pass.PassOutput;
import app.pipeline.FilterNode;
import app.pipeline.FilterPass;
import blur.GaussianBlurFilter;
import com.android.billingclient.api.f0_2;
import com.google.common.primitives.h_2;

import java.nio.FloatBuffer;

public final class BoundsFilter implements FilterPass {
    public static final PassKey key = new PassKey();
    public GaussianBlurFilter mesh;
    public final RectF bounds;
    public final TextureCache target;

    @Override // app.pipeline.FilterPass
    public final FilterNode resolve(PassKey key2) {
        return h_2.r(this, key2);
    }

    public BoundsFilter(TextureCache textureCache) {
        this.target = textureCache;
        // Defaults to the whole frame, 0..1 on both axes, which makes apply a full-size copy.
        this.bounds = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
    }

    @Override // app.pipeline.FilterPass
    public final PassOutput apply(PassOutput passOutput) {
        h_2.g(passOutput, "env");
        GaussianBlurFilter gaussianBlurFilter = this.mesh;
        if (gaussianBlurFilter == null) {
            gaussianBlurFilter = new GaussianBlurFilter();
            this.mesh = gaussianBlurFilter;
        }
        RectF rectF = this.bounds;
        float left = rectF.left;
        float top = rectF.top;
        float right = rectF.right;
        float bottom = rectF.bottom;
        FloatBuffer floatBuffer = GlBufferUtil.VERTEX_BUFFER;
        h_2.f(floatBuffer, "VERTEX_BUFFER");
        // Corners go in the order (left,top), (right,top), (left,bottom), (right,bottom) and are
        // matched index by index with VERTEX_BUFFER. A new buffer is built on every call, so edits
        // to bounds take effect on the next frame.
        FloatBuffer createFloatBuffer = GlBufferUtil.createFloatBuffer(new float[]{left, top, right, top, left, bottom, right, bottom});
        h_2.f(createFloatBuffer, "createFloatBuffer(...)");
        gaussianBlurFilter.vertexBuffer = floatBuffer;
        gaussianBlurFilter.textureBuffer = createFloatBuffer;
        // Output size scales with the rectangle: bounds 0.25..0.75 across a 1920-pixel frame give
        // 0.5 × 1920 = 960 pixels.
        int scaledWidth = f0_2.m(this.bounds.width() * ((float) passOutput.getWidth()));
        int scaledHeight = f0_2.m(this.bounds.height() * ((float) passOutput.getHeight()));
        PooledTexture obtain = this.target.obtain(scaledWidth, scaledHeight);
        this.target.attachTexture(obtain);
        GaussianBlurFilter.renderTexture$default(gaussianBlurFilter, passOutput.getTexture(), null, 30);
        this.target.unbindFramebuffer();
        passOutput.release();
        FrameRequest frameRequest = new FrameRequest(obtain, passOutput.getSource(), obtain.width, obtain.height);
        // Copies the input's extras so that values added by earlier passes carry over into the new
        // FrameRequest.
        frameRequest.extras.putAll(FrameRequest.extrasOf(passOutput));
        return frameRequest;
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
