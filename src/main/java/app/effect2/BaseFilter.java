/*
 * Draws the input frame's texture through a mesh built once in the constructor, using the matrix
 * from getMatrix, into whatever framebuffer and viewport are current, and hands the same
 * PassOutput back. The class never attaches its cache texture itself, so a subclass that wants its
 * own output binds the target around apply and changes the transform by overriding getMatrix.
 */
package app.effect2;

import android.opengl.GLES20;

import app.cache.TextureCache;
import app.gl.util.GlBufferUtil;
import app.key.PassKey;
import app.pass.PassOutput;
import app.pipeline.FilterNode;
import app.pipeline.FilterPass;
import blur.GaussianBlurFilter;
import com.google.common.primitives.h_2;

public class BaseFilter implements FilterPass {
    public static final PassKey key = new PassKey();
    public final TextureCache target;
    public final float[] matrix;
    public final GaussianBlurFilter mesh;

    @Override // app.pipeline.FilterPass
    public final FilterNode resolve(PassKey key2) {
        return h_2.r(this, key2);
    }

    public BaseFilter(TextureCache textureCache) {
        this.target = textureCache;
        this.matrix = GlBufferUtil.IDENTITY_MATRIX;
        this.mesh = new GaussianBlurFilter();
    }

    @Override // app.pipeline.FilterPass
    public PassOutput apply(PassOutput passOutput) {
        h_2.g(passOutput, "env");
        GLES20.glViewport(0, 0, passOutput.getWidth(), passOutput.getHeight());
        // getMatrix is called rather than the field, so an override decides which transform is
        // drawn.
        GaussianBlurFilter.renderTexture$default(this.mesh, passOutput.getTexture(), getMatrix(), 14);
        return passOutput;
    }

    @Override // app.pipeline.FilterPass
    public PassKey getKey() {
        return key;
    }

    public float[] getMatrix() {
        return this.matrix;
    }

    @Override // app.pipeline.FilterPass
    public final void release() {
        this.mesh.release();
    }
}
