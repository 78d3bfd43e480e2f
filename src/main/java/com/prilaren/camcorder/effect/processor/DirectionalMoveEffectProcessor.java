/*
 * Draws one directional-move pass over a frame with a single vertex-and-fragment filter and
 * returns the new pooled texture. The frame passes through unchanged, returned through retain,
 * when a_2.n on the application context is false or the model is not a DVESeSanModel. Otherwise
 * the model's intensity, angle, sigma and per-channel bias become uniforms. The input frame is
 * bound as texture 0, and the draw lands in a texture requested at the input's width and height.
 */
package com.prilaren.camcorder.effect.processor;

import androidx.fragment.app.j_2;
import com.google.common.primitives.a_2;
import com.prilaren.camcorder.CamApp;
import com.prilaren.camcorder.gl.filter.FilterContext;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.model.effect.params.DVESeSanModel;
import lazy.LazyValue;
import app.cache.TextureCache;
import app.cache.PooledTexture;
import app.cache.GlTexture;
import app.billing.CallbackHolder;

public final class DirectionalMoveEffectProcessor extends EffectProcessor {

    public final LazyValue moveFilter;

    public final TextureCache fboAdapter;

    public DirectionalMoveEffectProcessor(TextureCache fboAdapter) {
        this.fboAdapter = fboAdapter;

        moveFilter = lazyVertexFilter("804ce11c66fcd3e611b7dc2fc56e5042", "6ed8a9b012865dcc4426d0d693288f8c");
    }

    @Override
    public final GlTexture process(int bottomWidth, int bottomHeight, GlTexture textureFrame) {
        if (!a_2.n(CamApp.getAppContext())) {
            return textureFrame.retain();
        }

        DVESeSanModel m = model instanceof DVESeSanModel ? (DVESeSanModel) model : null;
        if (m == null) {
            return textureFrame.retain();
        }

        // Frame diagonal in pixels; the 1f makes the width term a float. For 1920x1080 it is
        // sqrt(3686400 + 1166400) ≈ 2202.9.
        float aa = (float) Math.sqrt(
                1f * bottomWidth * bottomWidth +
                        bottomHeight * bottomHeight
        );
        // Intensity is read as a percentage of the diagonal: at 50 on 1920x1080 the longest move
        // is 0.5 × 2202.9 ≈ 1101.5 pixels.
        float rr = m.getIntensity() * 0.01f * aa;
        // Unit vector for the render angle in radians, so 0 gives (1, 0) and π/2 gives (0, 1).
        float[] direction = new float[]{
                (float) Math.cos(m.getRenderRadians()),
                (float) Math.sin(m.getRenderRadians())
        };
        float sigma = m.getSigma();
        float[] bias = new float[]{
                m.getRBias(),
                m.getGBias(),
                m.getBBias()
        };

        {
            final GlFilter filter = (GlFilter) moveFilter.getValue();
            PooledTexture fbo = j_2.h(fboAdapter, bottomWidth, bottomHeight, filter);
            j_2.m(filter, "1");
            FilterContext context = filter.drawer;
            context.bufferBinder.w(0, textureFrame);

            CallbackHolder uniforms = context.textureCache;
            uniforms.setFloatUniform("maxMoveLength", rr);
            uniforms.setVectorUniform("moveDir", new float[]{direction[0], direction[1]}, 2);
            // uSize is sent in pixels, the same units as maxMoveLength, so the shader can relate
            // the two.
            uniforms.setVectorUniform("uSize", new float[]{bottomWidth, bottomHeight}, 2);
            uniforms.setFloatUniform("sigma", sigma);
            uniforms.setVectorUniform("bias", bias, 3);
            GlFilter.checkGlError("2");
            j_2.f(filter.getProgram(), "position", filter.vertexBuffer, "3", filter)
                    .setAttribute("inputTextureCoordinate", filter.textureBuffer);
            j_2.n("4", 5, 0, 4, "5", filter, fboAdapter);

            return fbo;
        }
    }
}
