/*
 * Draws a camera frame through seeded noise shaders, optionally in two passes via a single-channel
 * texture. process passes the input through with an extra reference when the model is of another
 * type or when a_2.n reports false; otherwise it draws with lazily compiled filters whose shader
 * sources were picked by a_2.n in the constructor. The static noiseSeed advances once per drawn
 * frame and is shared by every instance of the class. All filters render into textures from the
 * shared TextureCache, and the returned texture holds the caller's reference.
 */
package com.prilaren.camcorder.effect.processor;

import android.opengl.GLES20;
import android.opengl.GLES30;

import androidx.fragment.app.j_2;
import com.google.android.gms.internal.ads.yy;
import com.prilaren.camcorder.CamApp;
import com.prilaren.camcorder.gl.filter.FilterContext;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.model.effect.params.CCDBloomingNoiseEffectModel;
import app.cache.TextureCache;
import app.cache.PooledTexture;
import app.cache.GlTexture;
import app.cache.TextureOptions;
import lazy.LazyValue;
import app.billing.CallbackHolder;

public final class CCDBloomingNoiseEffectProcessor extends EffectProcessor {
    public final TextureCache fboAdapter;
    public final LazyValue bayerCopyFilter;
    public final LazyValue bayerNoiseFilter;
    public final LazyValue noiseFilter;
    /**
     * Starts at 1, rises by one per drawn frame and wraps from 999 to 0, so it always stays below
     * 1000.
     */
    public static float noiseSeed = 1.0f;

    public CCDBloomingNoiseEffectProcessor(TextureCache fboAdapter) {
        this.fboAdapter = fboAdapter;

        com.google.android.gms.internal.measurement.p0_2 appHolder = CamApp.appContextHolder;
        // Shader sources for the two switchable filters are picked by a_2.n once here, while
        // process checks a_2.n again on every frame.
        this.bayerNoiseFilter = lazyVertexFilter(com.google.common.primitives.a_2.n(CamApp.getAppContext()) ? "7edbf87ddc4f2eeb80fe9af6543d629b" : "ae16b2348f43b226634c3fe614e64d43", com.google.common.primitives.a_2.n(CamApp.getAppContext()) ? "96b3382c0a164c9df149b7ca8fb0d3fa" : "26734245ac202f61033647b2da815384");
        this.bayerCopyFilter = lazyVertexFilter("395a923f367582f421694e779f06d987", "dd4bbde80142ca92752ec86ac59a142b");
        this.noiseFilter = lazyVertexFilter(com.google.common.primitives.a_2.n(CamApp.getAppContext()) ? "b1ac838cca1ae58dacc9e17024b30f26" : "969ea642abd4806c83b518eb9a567aa3", com.google.common.primitives.a_2.n(CamApp.getAppContext()) ? "d320a607babe9181f3ce4cd58f13f596" : "a0d8517d99f267facf02aec359c03b8a");
    }

    @Override
    public final GlTexture process(int w, int h, GlTexture input) {
        CCDBloomingNoiseEffectModel model = this.model instanceof CCDBloomingNoiseEffectModel ? (CCDBloomingNoiseEffectModel) this.model : null;
        if (model == null) {
            GlTexture retained = input.ref();
            return retained;
        }
        float noiseIntensity = model.getNoiseIntensity();
        int bayerSwitch = model.getBayerSwitch();
        // When a_2.n returns false no noise is drawn and the frame passes through with its own
        // reference.
        if (!com.google.common.primitives.a_2.n(CamApp.getAppContext())) {
            GlTexture retained2 = input.ref();
            return retained2;
        }
        int width = input.width;
        float widthF = width;
        int height = input.height;
        float heightF = height;
        // bayerSwitch 1 draws in two passes through helperCanvas; any other value draws once into
        // a texture from j_2.h.
        if (bayerSwitch == 1) {
            TextureCache fboAdapter = this.fboAdapter;
            // A single-channel R8 texture at full input size with nearest sampling and clamping
            // holds the first pass; bloomedCanvas comes from obtainMatching on the input and
            // becomes the result.
            PooledTexture helperCanvas = fboAdapter.obtainTexture(GLES20.GL_TEXTURE_2D, 0, GLES30.GL_R8, width, height, 0, GLES30.GL_RED, 5121, TextureOptions.NEAREST_CLAMP);
            PooledTexture bloomedCanvas = fboAdapter.obtainMatching(input);
            GlFilter bayerNoiseFilter = (GlFilter) this.bayerNoiseFilter.getValue();
            fboAdapter.attachTexture(helperCanvas);
            bayerNoiseFilter.getProgram().use();
            GlFilter.checkGlError("1");
            FilterContext f = bayerNoiseFilter.drawer;
            f.bufferBinder.w(0, input);
            CallbackHolder textureCache = f.textureCache;
            // sourceSize packs the size and its reciprocal, e.g. 1920, 1080, 0.00052, 0.00093 for
            // a full HD frame; the copy pass sends the same values.
            textureCache.setVectorUniform("sourceSize", new float[]{widthF, heightF, 1.0f / widthF, 1.0f / heightF}, 4);
            textureCache.setVectorUniform("firstRed", new float[]{0.0f, 0.0f}, 2);
            textureCache.setFloatUniform("seed", noiseSeed);
            // Advancing after the uniform is set means this frame uses the current seed and the
            // next frame gets the following one.
            noiseSeed = (noiseSeed + 1.0f) % 1000;
            j_2.f(yy.h(textureCache, "noiseIntensity", noiseIntensity, "2", bayerNoiseFilter), "position", bayerNoiseFilter.vertexBuffer, "3", bayerNoiseFilter).setAttribute("inputTextureCoordinate", bayerNoiseFilter.textureBuffer);
            j_2.n("4", 5, 0, 4, "5", bayerNoiseFilter, fboAdapter);
            GlFilter bayerCopyFilter = (GlFilter) this.bayerCopyFilter.getValue();
            fboAdapter.attachTexture(bloomedCanvas);
            bayerCopyFilter.getProgram().use();
            GlFilter.checkGlError("1");
            FilterContext f2 = bayerCopyFilter.drawer;
            // The second pass reads helperCanvas, not the input, with the same sourceSize and
            // firstRed.
            f2.bufferBinder.w(0, helperCanvas);
            CallbackHolder textureCache2 = f2.textureCache;
            textureCache2.setVectorUniform("sourceSize", new float[]{widthF, heightF, 1.0f / widthF, 1.0f / heightF}, 4);
            textureCache2.setVectorUniform("firstRed", new float[]{0.0f, 0.0f}, 2);
            GlFilter.checkGlError("2");
            j_2.f(bayerCopyFilter.getProgram(), "position", bayerCopyFilter.vertexBuffer, "3", bayerCopyFilter).setAttribute("inputTextureCoordinate", bayerCopyFilter.textureBuffer);
            GlFilter.checkGlError("4");
            GLES20.glDrawArrays(5, 0, 4);
            GlFilter.checkGlError("5");
            bayerCopyFilter.getProgram().unbind();
            fboAdapter.unbindFramebuffer();
            // Only the intermediate is released; bloomedCanvas goes to the caller with the
            // reference from obtainMatching.
            helperCanvas.unref();
            return bloomedCanvas;
        }
        TextureCache fboAdapter2 = this.fboAdapter;
        GlFilter noiseFilter = (GlFilter) this.noiseFilter.getValue();
        // helperCanvas2 is the returned result, so it is not unref'd in this method.
        PooledTexture helperCanvas2 = j_2.h(fboAdapter2, width, height, noiseFilter);
        j_2.m(noiseFilter, "1");
        FilterContext f2 = noiseFilter.drawer;
        f2.bufferBinder.w(0, input);
        CallbackHolder textureCache2 = f2.textureCache;
        textureCache2.setFloatUniform("seed", noiseSeed);
        noiseSeed = (noiseSeed + 1.0f) % 1000;
        textureCache2.setVectorUniform("sourceSize", new float[]{widthF, heightF, 1.0f / widthF, 1.0f / heightF}, 4);
        j_2.f(yy.h(textureCache2, "noiseIntensity", noiseIntensity, "2", noiseFilter), "position", noiseFilter.vertexBuffer, "3", noiseFilter).setAttribute("inputTextureCoordinate", noiseFilter.textureBuffer);
        j_2.n("4", 5, 0, 4, "5", noiseFilter, fboAdapter2);
        return helperCanvas2;
    }
}
