/*
 * Renders a mosaic effect in one pass, passing the tile size of an IDAMosaicModel to the shader.
 * Without that model it returns a new reference to the input. Otherwise the pass output is
 * returned and the input's reference stays with the caller.
 */
package com.prilaren.camcorder.effect.processor;

import app.billing.CallbackHolder;

import androidx.fragment.app.j_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.gl.filter.FilterContext;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.model.effect.params.IDAMosaicModel;

public final class MosaicProcessor extends EffectProcessor {
    public final app.cache.TextureCache fboAdapter;
    public final lazy.LazyValue mosaicFilter;

    public MosaicProcessor(app.cache.TextureCache fboAdapter) {
        super();
        h_2.g(fboAdapter, "fboAdapter");
        this.fboAdapter = fboAdapter;
        this.mosaicFilter = lazyFilter("0c740bc7fabb9a37430ab25ffac4446b");
    }

    @Override
    public app.cache.GlTexture process(int i, int i2, app.cache.GlTexture textureFrame) {
        h_2.g(textureFrame, "input");
        IDAMosaicModel model = this.model instanceof IDAMosaicModel ? (IDAMosaicModel) this.model : null;
        if (model == null) {
            app.cache.GlTexture retain = textureFrame.retain();
            h_2.f(retain, "retain(...)");
            return retain;
        }
        // The tile size goes to the tSize uniform unscaled, unlike the emboss values, which are
        // divided by 100.
        float tileSize = model.getTileSize();
        GlFilter unwrap = (GlFilter) this.mosaicFilter.getValue();
        // The output size and iResolution use the i and i2 arguments, not the texture's own width
        // and height.
        app.cache.PooledTexture h = j_2.h(this.fboAdapter, i, i2, unwrap);
        j_2.m(unwrap, "1");
        FilterContext context = unwrap.drawer;
        context.bufferBinder.w(0, textureFrame);
        CallbackHolder uniforms = context.textureCache;
        uniforms.setFloatUniform("tSize", tileSize);
        uniforms.setVectorUniform("iResolution", new float[]{i, i2}, 2);
        GlFilter.checkGlError("2");
        j_2.f(unwrap.getProgram(), "position", unwrap.vertexBuffer, "3", unwrap).setAttribute("inputTextureCoordinate", unwrap.textureBuffer);
        androidx.fragment.app.j_2.n("4", 5, 0, 4, "5", unwrap, this.fboAdapter);
        return h;
    }
}
