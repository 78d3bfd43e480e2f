/*
 * Renders the input upside down into a pooled texture of the same size. It binds the target around
 * BaseFilter.apply and overrides getMatrix to return UPSIDE_MATRIX. When enabled is false, the
 * input is returned as is.
 */
package app.effect2;

import app.cache.PooledTexture;
import app.cache.TextureCache;
import app.gl.util.GlBufferUtil;
import app.key.PassKey;
import app.pass.PassOutput;
import com.google.common.primitives.h_2;

public final class FlipVerticalFilter extends BaseFilter {
    /**
     * Hides BaseFilter.key, so getKey returns this pass's own key rather than the base class's.
     */
    public static final PassKey key = new PassKey();
    public final float[] matrix;
    public boolean enabled;

    public FlipVerticalFilter(TextureCache textureCache) {
        super(textureCache);
        float[] upsideMatrix = GlBufferUtil.UPSIDE_MATRIX;
        h_2.f(upsideMatrix, "UPSIDE_MATRIX");
        this.matrix = upsideMatrix;
        this.enabled = true;
    }

    @Override // app.effect2.BaseFilter, app.pipeline.FilterPass
    public final PassOutput apply(PassOutput passOutput) {
        h_2.g(passOutput, "env");
        if (!this.enabled) {
            return passOutput;
        }
        PooledTexture obtain = this.target.obtain(passOutput.getWidth(), passOutput.getHeight());
        this.target.attachTexture(obtain);
        // The base call sets the viewport to the input size and draws with getMatrix, which here
        // is the upside matrix, into the attached texture.
        super.apply(passOutput);
        this.target.unbindFramebuffer();
        return passOutput.withTarget(obtain);
    }

    @Override // app.effect2.BaseFilter
    public final float[] getMatrix() {
        return this.matrix;
    }

    @Override // app.effect2.BaseFilter, app.pipeline.FilterPass
    public final PassKey getKey() {
        return key;
    }
}
