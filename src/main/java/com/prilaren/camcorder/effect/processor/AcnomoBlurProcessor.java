/*
 * Blurs a frame in two passes. The first pass draws the input into a pooled texture with only a
 * vertical texel offset, and the second draws that result into another pooled texture with only a
 * horizontal offset. Both passes reuse the single filter from blurFilterHolder, so every uniform
 * is written again before each draw.
 */
package com.prilaren.camcorder.effect.processor;

import android.opengl.GLES20;

import com.google.android.gms.internal.ads.yy;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.gl.filter.FilterContext;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.model.effect.params.ACNOMOBlurModel;

import app.cache.TextureCache;
import app.cache.PooledTexture;
import app.cache.GlTexture;
import app.billing.CallbackHolder;

public final class AcnomoBlurProcessor extends EffectProcessor
{

    /**
     * Built from the two shader names in the constructor; both passes fetch this same filter.
     */
    public final lazy.LazyValue blurFilterHolder;
    public final TextureCache fboAdapter;

    public AcnomoBlurProcessor(TextureCache fboAdapter)
    {
        h_2.g(fboAdapter, "fboAdapter");
        this.fboAdapter = fboAdapter;
        String vertexName = "65f7b84e58bad3e4a1cb679e2166e3ea";
        String fragmentName = "2551025bf84eaf468371d5f7ba7bbe24";
        blurFilterHolder = super.lazyVertexFilter(vertexName, fragmentName);
    }

    @Override
    public final GlTexture process(int width, int height, GlTexture input)
    {
        h_2.g(input, "input");

        Object modelObj = super.model;
        ACNOMOBlurModel model = null;

        if (modelObj instanceof ACNOMOBlurModel)
        {
            model = (ACNOMOBlurModel) modelObj;
        }

        if (model == null)
        {
            // The caller receives a reference in every case, so even the unchanged input comes
            // back retained.
            GlTexture resultIdentity = input.retain();
            h_2.f(resultIdentity, "retain(...)");
            return resultIdentity;
        }

        // Model offsets are scaled down by 100000, so a stored value of 250 becomes a uniform of
        // 0.0025.
        float offsetX = model.getTexelWidthOffset() / 100000.0F;
        float offsetY = model.getTexelHeightOffset() / 100000.0F;

        // ----- First pass: vertical blur
        lazy.LazyValue holder = this.blurFilterHolder;
        GlFilter filter1 = (GlFilter) holder.getValue();
        PooledTexture fbo1 = androidx.fragment.app.j_2.h(this.fboAdapter, width, height, filter1);
        androidx.fragment.app.j_2.m(filter1, "1");

        FilterContext ctx1 = filter1.drawer;
        ctx1.bufferBinder.w(0, input);

        CallbackHolder tex1 = ctx1.textureCache;
        // A zero width offset keeps this pass vertical; the height offset is set through the
        // chained call below.
        tex1.setFloatUniform("texelWidthOffset", 0.0F);
        androidx.fragment.app.j_2.f(yy.h(tex1, "texelHeightOffset", offsetY, "2", filter1), "position", filter1.vertexBuffer, "3", filter1)
                .setAttribute("inputTextureCoordinate", filter1.textureBuffer);

        GlFilter.checkGlError("4");
        GLES20.glDrawArrays(5, 0, 4);
        GlFilter.checkGlError("5");
        filter1.getProgram().unbind();
        this.fboAdapter.unbind();

        // ----- Second pass: horizontal blur
        GlFilter filter2 = (GlFilter) holder.getValue();
        PooledTexture fbo2 = androidx.fragment.app.j_2.h(this.fboAdapter, width, height, filter2);
        androidx.fragment.app.j_2.m(filter2, "1");

        FilterContext ctx2 = filter2.drawer;
        // The second pass samples the vertically blurred result, not the original input.
        ctx2.bufferBinder.w(0, fbo1);

        CallbackHolder tex2 = ctx2.textureCache;
        // The width offset is now set and the height offset is zeroed, replacing the first pass's
        // values on the shared filter.
        tex2.setFloatUniform("texelWidthOffset", offsetX);
        androidx.fragment.app.j_2.f(yy.h(tex2, "texelHeightOffset", 0.0F, "2", filter2), "position", filter2.vertexBuffer, "3", filter2)
                .setAttribute("inputTextureCoordinate", filter2.textureBuffer);

        GlFilter.checkGlError("4");
        GLES20.glDrawArrays(5, 0, 4);
        GlFilter.checkGlError("5");
        filter2.getProgram().unbind();
        this.fboAdapter.unbind();

        // Release intermediate FBO
        fbo1.unref();

        return fbo2;
    }
}
