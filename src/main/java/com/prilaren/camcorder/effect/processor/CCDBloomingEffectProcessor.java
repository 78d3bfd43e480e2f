/*
 * Draws a tinted bloom over a camera frame with OpenGL ES and then optionally adds grain. process
 * reads its settings from the current CCDBloomingEffectModel, draws the input into a smaller
 * threshold canvas, sends three canvases through the b and c calls of the lazily built q_2 object,
 * blends the results with the r, g, b tint and intensity, and ends in one of three output paths.
 * Each intermediate texture comes from the shared TextureCache and is unref'd after use, so only
 * the returned texture carries a reference for the caller.
 */
package com.prilaren.camcorder.effect.processor;

import android.opengl.GLES20;
import android.opengl.GLES30;
import android.support.v4.media.q_2;

import bloom.AlertDialogBuilder;
import com.prilaren.camcorder.CamApp;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.model.effect.params.CCDBloomingEffectModel;
import gl.effects.SourceSizeAction;
import gl.effects.BlendFilterAction;
import gl.effects.GlQuadRenderer;
import gl.effects.GrainFilterAction;
import gl.effects.GrainShaderConfig;
import gl.effects.NoiseShaderConfig;
import gl.effects.ShaderConfigHolder;
import app.cache.TextureCache;
import app.cache.PooledTexture;
import app.cache.GlTexture;
import app.cache.TextureOptions;

public final class CCDBloomingEffectProcessor extends EffectProcessor {
    /**
     * Texture pool also handed to the q_2 constructor; every canvas in process is taken from it
     * and released with unref.
     */
    public final TextureCache fboAdapter;
    /**
     * Null until the first processed frame and again after releaseFilters.
     */
    public q_2 bloomingPipeline;

    public CCDBloomingEffectProcessor(TextureCache fboAdapter) {
        this.fboAdapter = fboAdapter;
        lazyVertexFilter("598e6956bfeb3d74739f99605a798ee9", "e72327e2d3b474650c922484c62fb0ed");
        lazyVertexFilter("598e6956bfeb3d74739f99605a798ee9", "9e49f61fc097d8ff4635c4022559d033");
        lazyVertexFilter("598e6956bfeb3d74739f99605a798ee9", "eebb382ae6d20010a468a5df4db043c4");
        lazyVertexFilter("598e6956bfeb3d74739f99605a798ee9", "584da7b2fc80c5d969573d5c2b6eba0a");
    }

    @Override
    public final void releaseFilters() {
        super.releaseFilters();
        // The pipeline's programs go with it; a later frame builds a new pipeline.
        q_2 bloomingPipeline = this.bloomingPipeline;
        if (bloomingPipeline != null) {
            GLES20.glDeleteProgram(((GlQuadRenderer) bloomingPipeline.b_3).program);
            bloomingPipeline.c.release();
            GLES20.glDeleteProgram(bloomingPipeline.d.blurPass.program);
            ((GlFilter) ((AlertDialogBuilder) bloomingPipeline.e).filter).release();
            ((GrainShaderConfig) bloomingPipeline.f).filter.release();
            ((ShaderConfigHolder) bloomingPipeline.g).filter.release();
            ((NoiseShaderConfig) bloomingPipeline.h).filter.release();
            this.bloomingPipeline = null;
        }
    }

    @Override
    public final GlTexture process(int w, int h, GlTexture input) {
        // A missing model or one of another type passes the frame through; ref gives the caller
        // its own reference so it can unref the result like any produced texture.
        CCDBloomingEffectModel model = this.model instanceof CCDBloomingEffectModel ? (CCDBloomingEffectModel) this.model : null;
        if (model == null) {
            GlTexture retained = input.ref();
            return retained;
        }
        float r = model.getR();
        float g = model.getG();
        float b = model.getB();
        float intensity = model.getIntensity();
        model.getOriginSwitch();
        Math.max(1.0f, Math.min(w, h) / model.getMinLength());
        q_2 bloomingPipeline = this.bloomingPipeline;
        // Built on demand, so a release followed by another frame simply creates a new one here.
        if (bloomingPipeline == null) {
            bloomingPipeline = new q_2(this.fboAdapter);
            this.bloomingPipeline = bloomingPipeline;
        }
        float noiseIntensity = model.getNoiseIntensity();
        int bayerSwitch = model.getBayerSwitch();
        float minLength = model.getMinLength();
        int inputWidth = input.width;
        int inputHeight = input.height;
        // The threshold canvas shrinks the input so its shorter side is about minLength, but never
        // enlarges it: 1920x1080 with minLength 270 gives scale 4 and a 480x270 canvas, while
        // minLength 2000 gives scale 1 and keeps 1920x1080.
        float scale = Math.max(1.0f, Math.min(inputWidth, inputHeight) / minLength);
        float inputWidthF = inputWidth;
        int thresholdW = (int) (inputWidthF / scale);
        float inputHeightF = inputHeight;
        int thresholdH = (int) (inputHeightF / scale);
        TextureCache fboAdapter2 = (TextureCache) bloomingPipeline.a;
        TextureOptions options = input.options;
        PooledTexture thresholdCanvas = fboAdapter2.obtainTexture(input.target, input.level, input.internalFormat, thresholdW, thresholdH, input.border, input.format, input.type, new TextureOptions(options.minFilter, options.magFilter, options.wrapS, options.wrapT));
        ((TextureCache) bloomingPipeline.a).attachTexture(thresholdCanvas);
        GlQuadRenderer glQuadRenderer = (GlQuadRenderer) bloomingPipeline.b_3;
        GLES20.glUseProgram(glQuadRenderer.program);
        int uImageLocation = GLES20.glGetUniformLocation(glQuadRenderer.program, "inputImageTexture");
        // Mipmaps are generated and trilinear minification is set on the input itself, so the
        // smaller threshold draw averages neighbouring pixels; these sampler settings stay on the
        // input texture afterwards.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, input.texture);
        GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glUniform1i(uImageLocation, 0);
        GLES20.glUniform2f(glQuadRenderer.texelStepUniform, 1.0f / inputWidthF, 1.0f / inputHeightF);
        glQuadRenderer.draw();
        ((TextureCache) bloomingPipeline.a).unbindFramebuffer();
        PooledTexture brightCanvas1 = bloomingPipeline.a(thresholdW, thresholdH);
        PooledTexture brightCanvas2 = bloomingPipeline.a(thresholdW, thresholdH);
        PooledTexture brightCanvas3 = bloomingPipeline.a(thresholdW, thresholdH);
        // The three b calls differ only by index 0, 1 and 2 and their constant pair, the third
        // using the lower 0.65 and 0.73.
        bloomingPipeline.b(input, brightCanvas1, 0, 0.7f, 0.8f);
        bloomingPipeline.b(input, brightCanvas2, 1, 0.7f, 0.8f);
        bloomingPipeline.b(input, brightCanvas3, 2, 0.65f, 0.73f);
        // Each brightCanvas is unref'd as soon as its c call returns; the third branch uses the
        // larger arguments 10 and 20.0f.
        PooledTexture gaussCanvas1 = bloomingPipeline.c(brightCanvas1, 2, 5.0f);
        brightCanvas1.unref();
        PooledTexture gaussCanvas2 = bloomingPipeline.c(brightCanvas2, 2, 5.0f);
        brightCanvas2.unref();
        PooledTexture gaussCanvas3 = bloomingPipeline.c(brightCanvas3, 10, 20.0f);
        brightCanvas3.unref();
        // The blend target comes from obtainMatching on thresholdCanvas, which is still referenced
        // here and is only released after the blend.
        PooledTexture mixCanvas = ((TextureCache) bloomingPipeline.a).obtainMatching(thresholdCanvas);
        ((TextureCache) bloomingPipeline.a).attachTexture(mixCanvas);
        // The three gaussCanvas fields are set before the draw, since BlendFilterAction is handed
        // bloomPassAction itself rather than the textures; thresholdCanvas, the tint and intensity
        // go in directly.
        AlertDialogBuilder bloomPassAction = (AlertDialogBuilder) bloomingPipeline.e;
        bloomPassAction.blurred1 = gaussCanvas1;
        bloomPassAction.blurred2 = gaussCanvas2;
        bloomPassAction.blurred3 = gaussCanvas3;
        ((GlFilter) bloomPassAction.filter).draw(new BlendFilterAction(bloomPassAction, thresholdCanvas, r, g, b, intensity));
        ((TextureCache) bloomingPipeline.a).unbindFramebuffer();
        // Once the blend is drawn, every input to it is released; only mixCanvas stays referenced.
        thresholdCanvas.unref();
        gaussCanvas1.unref();
        gaussCanvas2.unref();
        gaussCanvas3.unref();
        PooledTexture output;
        // Three endings: when a_2.n returns false the blend is returned as is, bayerSwitch 1 takes
        // a two-pass route through a single-channel texture, and any other value runs one noise
        // pass.
        if (!com.google.common.primitives.a_2.n(CamApp.getAppContext())) {
            // This ref balances the unconditional mixCanvas.unref() at the end, so the returned
            // texture still holds one reference.
            mixCanvas.ref();
            output = mixCanvas;
        } else if (bayerSwitch == 1) {
            // trans is a single-red-channel R8 texture at mixCanvas size with nearest sampling and
            // clamping; the grain pass draws into it and the bayer pass then reads it into output
            // before it is released.
            PooledTexture trans = ((TextureCache) bloomingPipeline.a).obtainTexture(GLES20.GL_TEXTURE_2D, 0, GLES30.GL_R8, mixCanvas.width, mixCanvas.height, 0, GLES30.GL_RED, 5121, TextureOptions.NEAREST_CLAMP);
            output = ((TextureCache) bloomingPipeline.a).obtainMatching(mixCanvas);
            ((TextureCache) bloomingPipeline.a).attachTexture(trans);
            GrainShaderConfig grainConfig = (GrainShaderConfig) bloomingPipeline.f;
            grainConfig.filter.draw(new GrainFilterAction(mixCanvas, mixCanvas.width, mixCanvas.height, noiseIntensity, 0));
            ((TextureCache) bloomingPipeline.a).unbindFramebuffer();
            ((TextureCache) bloomingPipeline.a).attachTexture(output);
            ShaderConfigHolder bayerConfig = (ShaderConfigHolder) bloomingPipeline.g;
            bayerConfig.filter.draw(new SourceSizeAction(trans.width, trans.height, trans));
            ((TextureCache) bloomingPipeline.a).unbindFramebuffer();
            trans.unref();
        } else {
            output = ((TextureCache) bloomingPipeline.a).obtain(mixCanvas.width, mixCanvas.height);
            ((TextureCache) bloomingPipeline.a).attachTexture(output);
            NoiseShaderConfig noiseConfig = (NoiseShaderConfig) bloomingPipeline.h;
            int width = mixCanvas.width;
            int height = mixCanvas.height;
            // Same GrainFilterAction as the bayerSwitch 1 path but with last argument 1, drawn by
            // the noise config straight into output.
            noiseConfig.filter.draw(new GrainFilterAction(mixCanvas, width, height, noiseIntensity, 1));
            ((TextureCache) bloomingPipeline.a).unbindFramebuffer();
        }
        // Drops the reference from obtainMatching; in the first ending the earlier ref keeps
        // mixCanvas alive for the caller.
        mixCanvas.unref();
        return output;
    }
}
