/*
 * Copies the input frame into a small pooled texture of width × height using a GlFilter program
 * built on first use. The input is released after drawing. A new FrameRequest is returned with the
 * input's source and the new size; unlike BoundsFilter, it copies no extras.
 */
package app.effect2;

import android.opengl.GLES20;

import androidx.fragment.app.j_2;

import app.cache.PooledTexture;
import app.cache.TextureCache;
import app.key.PassKey;
import app.pass.FrameRequest;
import app.pass.PassOutput;
import app.pipeline.FilterNode;
import app.pipeline.FilterPass;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.gl.filter.GlFilter;

public final class ScaledCopyFilter implements FilterPass {
    public static final PassKey defaultKey = new PassKey();
    public final PassKey key = defaultKey;
    /**
     * Output size in pixels does not depend on the input's size; for example, a 1920 × 1080 frame
     * becomes 8 × 8 unless these fields are changed.
     */
    public int width = 8;
    public int height = 8;
    public final TextureCache target;
    private GlFilter glFilter;

    @Override // app.pipeline.FilterPass
    public final FilterNode resolve(PassKey key) {
        return h_2.r(this, key);
    }

    public ScaledCopyFilter(TextureCache textureCache) {
        this.target = textureCache;
    }

    @Override // app.pipeline.FilterPass
    public final PassOutput apply(PassOutput passOutput) {
        h_2.g(passOutput, "env");
        // The GlFilter is built on the first call and reused after that.
        if (this.glFilter == null) {
            this.glFilter = new GlFilter("598e6956bfeb3d74739f99605a798ee9", "e72327e2d3b474650c922484c62fb0ed", false);
        }
        GlFilter glFilter = this.glFilter;
        PooledTexture obtain = this.target.obtain(this.width, this.height);
        this.target.attachTexture(obtain);
        GlFilter.clearScreen();
        j_2.m(glFilter, "1");
        // Binds the input texture at index 0 for the program. checkGlError then runs after each GL
        // step up to the draw.
        glFilter.drawer.bufferBinder.w(0, passOutput.getTexture());
        GlFilter.checkGlError("2");
        j_2.f(glFilter.getProgram(), "position", glFilter.vertexBuffer, "3", glFilter).setAttribute("inputTextureCoordinate", glFilter.textureBuffer);
        GlFilter.checkGlError("4");
        // 5 is GL_TRIANGLE_STRIP over four vertices.
        GLES20.glDrawArrays(5, 0, 4);
        GlFilter.checkGlError("5");
        glFilter.getProgram().unbind();
        this.target.unbindFramebuffer();
        // The input is released here because the returned FrameRequest references only the new
        // texture.
        passOutput.release();
        return new FrameRequest(obtain, passOutput.getSource(), this.width, this.height);
    }

    @Override // app.pipeline.FilterPass
    public final PassKey getKey() {
        return this.key;
    }

    /**
     * Deletes the cached GlFilter's program and drops it, so the next call builds a fresh one.
     */
    @Override // app.pipeline.FilterPass
    public final void release() {
        if (this.glFilter != null) {
            this.glFilter.release();
            this.glFilter = null;
        }
    }
}
