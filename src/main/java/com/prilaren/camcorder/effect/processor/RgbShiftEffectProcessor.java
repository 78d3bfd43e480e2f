/*
 * Shifts color channels along a direction when the model is an ORRGBShiftModel. A lazily created
 * filter built from two keys receives the texel size, the per-channel biases and a unit direction
 * vector. It draws the input into a new texture that the caller must unref. Other models get
 * input.ref() back.
 */
package com.prilaren.camcorder.effect.processor;

import app.cache.TextureCache;
import app.cache.PooledTexture;
import app.cache.GlTexture;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.gl.filter.FilterContext;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.model.effect.params.ORRGBShiftModel;
import lazy.Lazy;
import app.billing.CallbackHolder;

public final class RgbShiftEffectProcessor extends EffectProcessor {
    public final TextureCache fboAdapter;
    public final Lazy rgbShiftFilter$delegate;

    public RgbShiftEffectProcessor(TextureCache fboAdapter) {
        h_2.g(fboAdapter, "fboAdapter");
        this.fboAdapter = fboAdapter;
        this.rgbShiftFilter$delegate = this.lazyVertexFilter("598e6956bfeb3d74739f99605a798ee9", "cbf856d20a5c30263dad00d960895d58");
    }

    @Override
    public final GlTexture process(int inWidth, int inHeight, GlTexture input) {
        GlTexture ref;
        h_2.g(input, "input");
        Object model = this.model;
        ORRGBShiftModel model1 = model instanceof ORRGBShiftModel ? (ORRGBShiftModel) model : null;
        if(model1 == null) {
            ref = input.ref();
            h_2.f(ref, "retain(...)");
        } else {
            GlFilter fi = (GlFilter) this.rgbShiftFilter$delegate.getValue();
            TextureCache foi = this.fboAdapter;
            PooledTexture fbt = androidx.fragment.app.j_2.h(foi, inWidth, inHeight, fi);
            androidx.fragment.app.j_2.m(fi, "1");
            FilterContext context = fi.drawer;
            context.bufferBinder.w(0, input);
            CallbackHolder textureCache = context.textureCache;
            // This is one texel in texture coordinates, for example 1/1920 and 1/1080 for a 1920
            // by 1080 frame.
            textureCache.setVectorUniform("unit", new float[]{1.0f / inWidth, 1.0f / inHeight}, 2);
            textureCache.setVectorUniform("bias", new float[]{model1.getBiasR(), model1.getBiasG(), model1.getBiasB()}, 3);
            // The direction is given in degrees and converted to radians. 90 becomes about 1.5708
            // and yields roughly (0, 1), while 180 yields (-1, 0), so the vector always has length
            // 1.
            float degree =  model1.getDir()/180.0f* 3.1415927f;
            textureCache.setVectorUniform("dir", new float[]{(float)Math.cos(degree), (float)Math.sin(degree)}, 2);
            GlFilter.checkGlError("2");
            androidx.fragment.app.j_2.f(fi.getProgram(), "position", fi.vertexBuffer, "3", fi).setAttribute("inputTextureCoordinate", fi.textureBuffer);
            androidx.fragment.app.j_2.n("4", 5, 0, 4, "5", fi, foi);
            ref = fbt;
        }
        return ref;
    }

}
