/*
 * Pixelates a frame with one filter. The frame is first drawn into a texture scaled by a factor
 * derived from the model intensity, and that texture is then drawn back at the frame size with the
 * same filter. A model that is not a DVELowPixelModel returns the frame through retain. The
 * intermediate texture is released with unref once the second draw has read it, and only the
 * full-size texture is returned.
 */
package com.prilaren.camcorder.effect.processor;

import android.opengl.GLES20;

import androidx.fragment.app.j_2;
import com.android.billingclient.api.f0_2;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.model.effect.params.DVELowPixelModel;
import lazy.LazyValue;
import app.cache.TextureCache;
import app.cache.PooledTexture;
import app.cache.GlTexture;

public final class LowPixelEffectProcessor extends EffectProcessor {

    public final LazyValue pixelateFilter;

    public final TextureCache fboAdapter;

    public LowPixelEffectProcessor(TextureCache fboAdapter) {
        this.fboAdapter = fboAdapter;

        pixelateFilter = lazyFilter("e76b0837c263cd9b5ab63ec72261b305");

    }

    @Override
    public final GlTexture process(int bottomWidth, int bottomHeight, GlTexture textureFrame) {
        DVELowPixelModel m = model instanceof DVELowPixelModel ? (DVELowPixelModel) model : null;
        if (m == null) {
            return textureFrame.retain();
        }

        // Raising to the power 1 leaves the intensity unchanged, so pixRatio equals it.
        float pixRatio = (float) Math.pow((double) m.getIntensity(), (double) 1);
        // ppr is 1 / (1 − about 0.2 × intensity): intensity 0 gives 1, 0.5 gives about 1.111, and
        // 1 gives 1.25.
        float ppr = 1.0f / ((pixRatio * -0.19999999f) + 1.0f);
        // width * pprFloat, height* pprFloat
        int width = f0_2.m(ppr * bottomWidth);
        // For 1920x1080 at intensity 1, the scaled size is f0_2.m of 2400 and of 1350.
        int height = f0_2.m(ppr * bottomHeight);

        GlFilter filter = (GlFilter) pixelateFilter.getValue();
        PooledTexture fbo = j_2.h(fboAdapter, width, height, filter);
        {
            j_2.m(filter, "1");
            filter.drawer.bufferBinder.w(0, textureFrame);
            GlFilter.checkGlError("2");
            j_2.f(filter.getProgram(), "position", filter.vertexBuffer, "3", filter)
                    .setAttribute("inputTextureCoordinate", filter.textureBuffer);
            GlFilter.checkGlError("4");
            // 5 即 GL_TRIANGLE_STRIP
            GLES20.glDrawArrays(5, 0, 4);
            GlFilter.checkGlError("5");
            filter.getProgram().unbind();
        }
        fboAdapter.unbind();

        {
            GlFilter filter2 = (GlFilter) pixelateFilter.getValue();
            // The second pass draws the scaled texture back at the frame's own width and height,
            // so the caller gets a texture the same size as its input.
            PooledTexture fbo2 = j_2.h(fboAdapter, bottomWidth, bottomHeight, filter2);
            j_2.m(filter2, "1");
            filter2.drawer.bufferBinder.w(0, fbo);
            GlFilter.checkGlError("2");
            j_2.f(filter2.getProgram(), "position", filter2.vertexBuffer, "3", filter2)
                    .setAttribute("inputTextureCoordinate", filter2.textureBuffer);
            GlFilter.checkGlError("4");
            GLES20.glDrawArrays(5, 0, 4);
            GlFilter.checkGlError("5");
            filter2.getProgram().unbind();
            fboAdapter.unbind();
            // fbo is unref'd only after the second draw has sampled it as texture 0; fbo2 is the
            // only texture that leaves this method.
            fbo.unref();
            return fbo2;
        }
    }
}
