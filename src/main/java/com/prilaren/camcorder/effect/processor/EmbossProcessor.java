/*
 * Renders an emboss effect in one pass, driven by the strength, distance and direction values of
 * an ACIDAEmbossModel. Without that model it returns a new reference to the input. Otherwise it
 * returns the pass output and leaves the input's reference with the caller.
 */
package com.prilaren.camcorder.effect.processor;

import app.billing.CallbackHolder;

import androidx.fragment.app.j_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.gl.filter.FilterContext;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.model.effect.params.ACIDAEmbossModel;

public final class EmbossProcessor extends EffectProcessor {
    public final app.cache.TextureCache fboAdapter;
    public final lazy.LazyValue embossFilter;

    public EmbossProcessor(app.cache.TextureCache fboAdapter) {
        super();
        h_2.g(fboAdapter, "fboAdapter");
        this.fboAdapter = fboAdapter;
        this.embossFilter = lazyFilter("4cdda108d2341541cf362d41c2edc88f");
    }

    @Override
    public app.cache.GlTexture process(int i, int i2, app.cache.GlTexture textureFrame) {
        h_2.g(textureFrame, "input");
        ACIDAEmbossModel model = this.model instanceof ACIDAEmbossModel ? (ACIDAEmbossModel) this.model : null;
        if (model == null) {
            app.cache.GlTexture retain = textureFrame.retain();
            h_2.f(retain, "retain(...)");
            return retain;
        }
        // Each model value is divided by 100 before it reaches the shader, so a strength of 50
        // becomes 0.5.
        float strength = model.getStrength() / 100.0f;
        float distance = model.getDistance() / 100.0f;
        float direction = model.getDirection() / 100.0f;
        GlFilter unwrap = (GlFilter) this.embossFilter.getValue();
        // The output size and the iResolution uniform both come from the i and i2 arguments rather
        // than from the texture's own dimensions.
        app.cache.PooledTexture h = j_2.h(this.fboAdapter, i, i2, unwrap);
        j_2.m(unwrap, "1");
        FilterContext context = unwrap.drawer;
        context.bufferBinder.w(0, textureFrame);
        CallbackHolder uniforms = context.textureCache;
        uniforms.setFloatUniform("strengths", strength);
        uniforms.setFloatUniform("distances", distance);
        uniforms.setFloatUniform("direction", direction);
        uniforms.setVectorUniform("iResolution", new float[]{i, i2}, 2);
        GlFilter.checkGlError("2");
        j_2.f(unwrap.getProgram(), "position", unwrap.vertexBuffer, "3", unwrap).setAttribute("inputTextureCoordinate", unwrap.textureBuffer);
        androidx.fragment.app.j_2.n("4", 5, 0, 4, "5", unwrap, this.fboAdapter);
        return h;
    }
}
