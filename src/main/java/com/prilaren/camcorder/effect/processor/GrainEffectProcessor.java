/*
 * Applies a film-grain pass to a GPU texture when the current model is a KoProGrainModel; for any
 * other model it returns the input with an added reference. On the first grain frame it loads a
 * grain image from assets into a tiling, linearly filtered texture and keeps it in grainTexture
 * until releaseFilters unrefs it. Each call sets the grain uniforms from the model and the frame
 * size, binds the input and the grain image at indices 0 and 1, draws, and returns the texture
 * obtained from j_2.h at the input's size.
 */
package com.prilaren.camcorder.effect.processor;

import app.billing.CallbackHolder;

import android.graphics.Bitmap;
import android.opengl.GLES31;

import com.google.android.gms.internal.measurement.b5_2;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.model.effect.params.KoProGrainModel;
import com.prilaren.utils.EncryptShaderUtil;

import lazy.LazyValue;
import app.cache.TextureCache;
import app.cache.PooledTexture;
import app.cache.GlTexture;
import app.cache.TextureOptions;

public final class GrainEffectProcessor extends EffectProcessor {

    /**
     * Texture cache handed to the j_2 helper calls for every drawn frame.
     */
    public final TextureCache fboAdapter;
    public final LazyValue filterHolder =
            lazyFilter("fc955e6f5af71ae823b4f3781bbc783e");
    /**
     * Created on the first grain frame and held across frames; only releaseFilters drops it.
     */
    public GlTexture grainTexture;

    public GrainEffectProcessor(TextureCache fboAdapter) {
        this.fboAdapter = fboAdapter;
    }

    @Override
    public final void releaseFilters() {
        super.releaseFilters();

        if (grainTexture != null) {
            grainTexture.unref();
            // Nulling after unref makes the next process call load a fresh texture rather than use
            // the released one.
            grainTexture = null;
        }
    }

    @Override
    public final GlTexture process(int width, int height, GlTexture input) {

        KoProGrainModel param = model instanceof KoProGrainModel ? (KoProGrainModel) model : null;
        if (param == null) {
            // The retain gives the caller a reference of its own, as a freshly drawn output would
            // carry.
            return input.retain();
        }

        if (grainTexture == null) {
            Bitmap grainBitmap = EncryptShaderUtil.instance
                    .getImageFromAsset("tmp/".concat("723bcd8c3fff9c72dd72f0b1d6ff761e"));

            GlTexture frame = new GlTexture(grainBitmap);
            // GL_REPEAT on both axes lets the grain image tile when sampled past its edges.
            frame.applyOptions(new TextureOptions(GLES31.GL_LINEAR, GLES31.GL_LINEAR,
                    GLES31.GL_REPEAT, GLES31.GL_REPEAT));

            // grainTexture is still null here, so only the superclass release takes effect before
            // the new texture is stored.
            releaseFilters();

            grainTexture = frame;
        }

        float w = input.width;
        float h = input.height;
        // Size factor against 2048 pixels on the longer side: a 4096x2160 input gives 2.0 and
        // 1024x768 gives 0.5; it scales grain_amount and is also sent as uScale.
        float maxValue = Math.max(w, h) / 2048f;

        GlFilter filter = (GlFilter) filterHolder.getValue();
        PooledTexture fbo = androidx.fragment.app.j_2.h(fboAdapter, input.width, input.height, filter);

        androidx.fragment.app.j_2.m(filter, "1");

        CallbackHolder uniforms = filter.drawer.textureCache;
        uniforms.setFloatUniform("grain_highlights", param.getHighlights());
        uniforms.setFloatUniform("grain_amount", maxValue * param.getAmount());
        uniforms.setFloatUniform("grain_size", param.getSize());
        uniforms.setFloatUniform("uScale", maxValue);
        // Maps roughness 0 to 0.25, 0.5 to 0.625 and 1 to 1, so the shader never gets a value
        // below 0.25 for non-negative input.
        uniforms.setFloatUniform("grain_roughness", param.getRoughness() * 0.75f + 0.25f);
        uniforms.setVectorUniform("textureSize", new float[]{w, h}, 2);
        uniforms.setFloatUniform("grain_alpha", param.getAlpha());
        uniforms.setVectorUniform("grainTextureSize",
                new float[]{grainTexture.width, grainTexture.height}, 2);
        uniforms.setFloatUniform("textureScale", 1f);
        uniforms.setFloatUniform("grain_usebrightness", param.getUseBrightness());
        uniforms.setFloatUniform("grain_usebrightSize", param.getUseBrightSize());

        b5_2 binder = filter.drawer.bufferBinder;
        binder.w(0, input);
        binder.w(1, grainTexture);

        GlFilter.checkGlError("2");

        androidx.fragment.app.j_2.f(filter.getProgram(), "position", filter.vertexBuffer, "3", filter)
                .setAttribute("inputTextureCoordinate", filter.textureBuffer);

        androidx.fragment.app.j_2.n("4", 5, 0, 4, "5", filter, fboAdapter);

        return fbo;
    }
}
