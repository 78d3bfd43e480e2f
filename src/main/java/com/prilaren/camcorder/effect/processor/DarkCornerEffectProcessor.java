/*
 * Darkens the frame toward its edges on the GPU when the current model is a CCDDarkCornerModel.
 * The model's intensity and two radii become shader uniforms, and the input is drawn through one
 * lazily created filter into a new texture, which is returned. Any other model, or none, gets the
 * input back through input.ref(). Either way the caller receives its own reference and must unref
 * it.
 */
package com.prilaren.camcorder.effect.processor;

import app.cache.TextureCache;
import app.cache.PooledTexture;
import app.cache.GlTexture;
import com.google.android.gms.internal.ads.yy;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.gl.filter.FilterContext;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.model.effect.params.CCDDarkCornerModel;
import lazy.Lazy;
import app.billing.CallbackHolder;

public final class DarkCornerEffectProcessor extends EffectProcessor {
    public final TextureCache fboAdapter;
    public final Lazy darkCornerFilter$delegate;

    public DarkCornerEffectProcessor(TextureCache fboAdapter) {
        h_2.g(fboAdapter, "fboAdapter");
        this.fboAdapter = fboAdapter;
        this.darkCornerFilter$delegate = this.lazyFilter("8e10136073259e917973e75c4f13360e");
    }

    @Override
    public final GlTexture process(int inWidth, int inHeight, GlTexture input) {
        GlTexture ref;
        h_2.g(input, "input");
        Object model = this.model;
        CCDDarkCornerModel model1 = model instanceof CCDDarkCornerModel ? (CCDDarkCornerModel) model : null;
        if (model1 == null) {
            ref = input.ref();
            h_2.f(ref, "retain(...)");
        } else {
            float intensity = model1.getIntensity();
            // The inner radius is scaled into 0..0.3 and the outer radius into 0.1..0.6 for model
            // values from 0 to 1. For example, inner 0.5 and outer 1.0 give radiusInner 0.15 and
            // radius 0.6, so the outer edge stays at least 0.1.
            float radiusInner = model1.getInnerRadius() * 0.3f;
            float radius = 0.1f + model1.getOuterRadius() * 0.5f;
            GlFilter fi = (GlFilter) this.darkCornerFilter$delegate.getValue();
            TextureCache fb = this.fboAdapter;
            PooledTexture fbt = androidx.fragment.app.j_2.h(fb, inWidth, inHeight, fi);
            androidx.fragment.app.j_2.m(fi, "1");
            FilterContext context = fi.drawer;
            // The input is bound to texture slot 0 before the uniforms are set and the quad is
            // drawn.
            context.bufferBinder.w(0, input);
            CallbackHolder textureCache = context.textureCache;
            textureCache.setFloatUniform("strength", intensity);
            textureCache.setFloatUniform("radiusInner", radiusInner);
            textureCache.setFloatUniform("radius", radius);
            androidx.fragment.app.j_2.f(yy.h(textureCache, "mode", -1.0f, "2", fi), "position", fi.vertexBuffer, "3", fi).setAttribute("inputTextureCoordinate", fi.textureBuffer);
            androidx.fragment.app.j_2.n("4", 5, 0, 4, "5", fi, fb);
            // fbt is sized inWidth by inHeight and is not released here; it passes to the caller.
            ref = fbt;
        }
        return ref;
    }
}
