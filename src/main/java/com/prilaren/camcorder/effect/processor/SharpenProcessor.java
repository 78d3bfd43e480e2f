/*
 * Applies one sharpening pass driven by a CCDUSMSharpenEffectModel. Model values are mapped into
 * shader ranges, and the lazily built filter draws the input into a pooled texture the size of the
 * input. That texture is returned.
 */
package com.prilaren.camcorder.effect.processor;

import app.billing.CallbackHolder;

import android.opengl.GLES20;
import androidx.fragment.app.j_2;

import com.google.android.gms.internal.ads.yy;
import com.prilaren.camcorder.gl.filter.FilterContext;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.gl.filter.ShaderProgram;
import com.prilaren.camcorder.model.effect.params.CCDUSMSharpenEffectModel;
import lazy.LazyValue;
import app.cache.TextureCache;
import app.cache.PooledTexture;
import app.cache.GlTexture;

/**
 * {@link CCDUSMSharpenEffectModel}
 */
public final class SharpenProcessor extends EffectProcessor {

    public final TextureCache fboAdapter;
    public final LazyValue sharpenFilter;

    public SharpenProcessor(TextureCache fboAdapter) {
        this.fboAdapter = fboAdapter;
        sharpenFilter = lazyFilter("64823b02c7dae43b5ca1a09f3ec381d8");
    }

    @Override
    public final GlTexture process(int width, int height, GlTexture input) {
        CCDUSMSharpenEffectModel model = this.model instanceof CCDUSMSharpenEffectModel
                ? (CCDUSMSharpenEffectModel) this.model
                : null;
        // With no model, or a model of another type, nothing is drawn and a new reference to input
        // is returned, so the caller holds a reference either way.
        if (model == null) return input.ref();
        // Strength is mapped linearly: 0 gives -10, 0.5 gives 0 and 1 gives 10.
        float number = model.getStrength() * 20.0f - 10.0f;
        // Radius 0 gives 1 and radius 1 gives 30, so a non-negative radius never drops below 1.
        float radius = model.getRadius() * 29.0f + 1.0f;
        float lumiThreshold = model.getLumiThreshold();
        float lumiWeaken = model.getLumiWeaken();

        GlFilter filter = (GlFilter) sharpenFilter.getValue();
        // The output size comes from input.width and input.height, not from the width and height
        // arguments.
        PooledTexture output = j_2.h(fboAdapter, input.width, input.height, filter);
        j_2.m(filter, "1");
        FilterContext context = filter.drawer;
        context.bufferBinder.w(0, input);

        // The shader receives iResolution as a two-component vector, for example {1920, 1080}.
        float[] resolution = {input.width, input.height};
        CallbackHolder uniforms = context.textureCache;
        uniforms.setVectorUniform("iResolution", resolution, 2);
        uniforms.setFloatUniform("uRadius", radius);
        uniforms.setFloatUniform("uNumber", number);
        ShaderProgram program = ((GlFilter) uniforms.owner).getProgram();
        // uThreshold is set as the integer 0 through a direct GL call on the owner's program
        // rather than through a float setter.
        GLES20.glUniform1i(program.getUniformLocation("uThreshold"), 0);
        uniforms.setFloatUniform("uLumiThreshold", lumiThreshold);

        j_2.f(yy.h(uniforms, "uLumiWeaken", lumiWeaken, "2", filter), "position", filter.vertexBuffer, "3", filter)
                .setAttribute("inputTextureCoordinate", filter.textureBuffer);
        j_2.n("4", GLES20.GL_TRIANGLE_STRIP, 0, 4, "5", filter, fboAdapter);
        // The pooled texture drawn into is the result; input is not released here.
        return output;
    }
}
