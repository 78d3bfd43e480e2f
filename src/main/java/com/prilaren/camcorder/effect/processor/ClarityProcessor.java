/*
 * Applies a clarity effect by blurring the frame in two passes and blending the blurred copy back
 * over the original. process reads the clarity value from the model held by the base class.
 * Without a KoClarityModel, or when clarity is about 1.0, it returns a new reference to the input.
 * Otherwise the frame goes through radiusBlurFilterA, then radiusBlurFilterB, then
 * clarityBlendFilter, each step reading the previous output. The intermediates are handed back to
 * fboAdapter once consumed, and the input is never released here, so the caller keeps its own
 * reference.
 */
package com.prilaren.camcorder.effect.processor;

import android.opengl.GLES20;

import androidx.fragment.app.j_2;
import com.google.android.gms.internal.measurement.b5_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.gl.filter.FilterContext;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.model.effect.params.KoClarityModel;
import com.prilaren.utils.AppMathUtils;

public final class ClarityProcessor extends EffectProcessor {
    /**
     * Passed to each pass's setup call and used to unbind the framebuffer after drawing;
     * intermediates go back to it through release.
     */
    public final app.cache.TextureCache fboAdapter;
    public final lazy.LazyValue radiusBlurFilterA;
    public final lazy.LazyValue radiusBlurFilterB;
    public final lazy.LazyValue clarityBlendFilter;

    public ClarityProcessor(app.cache.TextureCache fboAdapter) {
        super();
        h_2.g(fboAdapter, "fboAdapter");
        this.fboAdapter = fboAdapter;
        // The three filters share the same first shader key and differ only in the second.
        this.radiusBlurFilterA = lazyVertexFilter("598e6956bfeb3d74739f99605a798ee9", "9c9d1687900ac425950589c26aaa4dd3");
        this.radiusBlurFilterB = lazyVertexFilter("598e6956bfeb3d74739f99605a798ee9", "f1576f49a869d9e99321f4dbcb96b888");
        this.clarityBlendFilter = lazyVertexFilter("598e6956bfeb3d74739f99605a798ee9", "5f0fe0709720b0bf4fa77833de9378c9");
    }

    @Override
    public app.cache.GlTexture process(int i, int i2, app.cache.GlTexture textureFrame) {
        h_2.g(textureFrame, "input");
        KoClarityModel model = this.model instanceof KoClarityModel ? (KoClarityModel) this.model : null;
        if (model == null) {
            app.cache.GlTexture retain = textureFrame.retain();
            h_2.f(retain, "retain(...)");
            return retain;
        }
        // Here 1.0 is the no-op value, unlike the processors below whose sliders are neutral at
        // zero.
        float clarity = model.getClarity();
        if (AppMathUtils.isNearlyEqual(clarity, 1.0f)) {
            app.cache.GlTexture retain2 = textureFrame.retain();
            h_2.f(retain2, "retain(...)");
            return retain2;
        }
        GlFilter unwrap = (GlFilter) this.radiusBlurFilterA.getValue();
        // Pass sizes come from the texture, not from the i and i2 arguments, so every pass matches
        // the input's own dimensions.
        int i3 = textureFrame.width;
        int i4 = textureFrame.height;
        app.cache.PooledTexture h = j_2.h(this.fboAdapter, i3, i4, unwrap);
        j_2.m(unwrap, "1");
        FilterContext context = unwrap.drawer;
        // Both blur passes use the same radius of 2.2 and the same full-resolution size, so the
        // second pass reads the first pass's output at a matching scale.
        context.textureCache.setFloatUniform("radius", 2.2f);
        context.textureCache.setVectorUniform("size", new float[]{i3, i4}, 2);
        context.bufferBinder.w(0, textureFrame);
        GlFilter.checkGlError("2");
        j_2.f(unwrap.getProgram(), "position", unwrap.vertexBuffer, "3", unwrap).setAttribute("inputTextureCoordinate", unwrap.textureBuffer);
        androidx.fragment.app.j_2.n("4", 5, 0, 4, "5", unwrap, this.fboAdapter);
        GlFilter unwrap2 = (GlFilter) this.radiusBlurFilterB.getValue();
        app.cache.PooledTexture h2 = j_2.h(this.fboAdapter, i3, i4, unwrap2);
        j_2.m(unwrap2, "1");
        FilterContext context2 = unwrap2.drawer;
        context2.textureCache.setFloatUniform("radius", 2.2f);
        context2.textureCache.setVectorUniform("size", new float[]{i3, i4}, 2);
        // Reads h, the first pass's output, so the two blurs are applied one after the other.
        context2.bufferBinder.w(0, h);
        GlFilter.checkGlError("2");
        j_2.f(unwrap2.getProgram(), "position", unwrap2.vertexBuffer, "3", unwrap2).setAttribute("inputTextureCoordinate", unwrap2.textureBuffer);
        GlFilter.checkGlError("4");
        GLES20.glDrawArrays(5, 0, 4);
        GlFilter.checkGlError("5");
        unwrap2.getProgram().unbind();
        this.fboAdapter.unbindFramebuffer();
        // h is only given back after the second pass has drawn from it.
        this.fboAdapter.release(h);
        GlFilter unwrap3 = (GlFilter) this.clarityBlendFilter.getValue();
        app.cache.PooledTexture h3 = j_2.h(this.fboAdapter, i3, i4, unwrap3);
        j_2.m(unwrap3, "1");
        FilterContext context3 = unwrap3.drawer;
        context3.textureCache.setFloatUniform("intensity", clarity);
        b5_2 textures = context3.bufferBinder;
        // Unit 0 holds the untouched input and unit 1 holds the blurred copy h2, and intensity
        // carries the raw clarity value.
        textures.w(0, textureFrame);
        textures.w(1, h2);
        GlFilter.checkGlError("2");
        j_2.f(unwrap3.getProgram(), "position", unwrap3.vertexBuffer, "3", unwrap3).setAttribute("inputTextureCoordinate", unwrap3.textureBuffer);
        GlFilter.checkGlError("4");
        GLES20.glDrawArrays(5, 0, 4);
        GlFilter.checkGlError("5");
        unwrap3.getProgram().unbind();
        this.fboAdapter.unbindFramebuffer();
        // h3 is not released because it becomes the caller's result; h2 is no longer needed once
        // the blend has drawn.
        this.fboAdapter.release(h2);
        return h3;
    }
}
