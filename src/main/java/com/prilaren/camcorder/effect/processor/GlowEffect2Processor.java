/*
 * Adds a glow to a camera frame by running a threshold filter at reduced resolution, blurring the
 * result twice and blending it back over the full-size input. process picks a working resolution
 * from the blur radius, copies the input down with downscale, runs the threshold filter, calls
 * blur twice, then draws the cached BlendFilter into a w by h texture. blur applies the horizontal
 * and then the vertical filter at the size of its source. Each helper returns a new pooled texture
 * that the caller must unref, and releaseFilters deletes the blend program so the next frame
 * recreates it.
 */
package com.prilaren.camcorder.effect.processor;

import android.opengl.GLES20;

import androidx.fragment.app.j_2;
import app.gpu.filter.BlendFilter;
import com.google.android.gms.internal.ads.yy;
import com.prilaren.camcorder.gl.filter.FilterContext;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.model.effect.params.ORGlowEffect2Model;
import com.prilaren.utils.AppMathUtils;
import app.cache.TextureCache;
import app.cache.PooledTexture;
import app.cache.GlTexture;
import lazy.LazyValue;
import app.billing.CallbackHolder;

public final class GlowEffect2Processor extends EffectProcessor {
    public final LazyValue passthroughFilter;
    public final LazyValue thresholdFilter;
    public final LazyValue horizontalBlurFilter;
    public final LazyValue verticalBlurFilter;
    public final TextureCache fboAdapter;
    /**
     * Created on first use and cached across frames; releaseFilters deletes its program and clears
     * it.
     */
    public BlendFilter glowProgram;

    public GlowEffect2Processor(TextureCache fboAdapter) {
        this.fboAdapter = fboAdapter;

        this.passthroughFilter = lazyFilter("e79bb668c06a873f4b26edc2088907ac");
        this.thresholdFilter = lazyFilter("cde4efee51e46935692fcfa5e9705593");
        this.horizontalBlurFilter = lazyFilter("a7b869c76f3c61e3b5246dfabd0f8b7b");
        this.verticalBlurFilter = lazyFilter("1feacca8964da874f66f82320a9f0f71");
    }

    @Override
    public final void releaseFilters() {
        super.releaseFilters();
        BlendFilter glowProgram = this.glowProgram;
        if (glowProgram != null) {
            int programId = glowProgram.programId;
            if (programId != -1) {
                GLES20.glDeleteProgram(programId);
                // -1 marks a deleted program, so a second release of the same object skips
                // glDeleteProgram.
                glowProgram.programId = -1;
            }
        }
        this.glowProgram = null;
    }

    @Override
    public final GlTexture process(int w, int h, GlTexture input) {
        ORGlowEffect2Model model = this.model instanceof ORGlowEffect2Model ? (ORGlowEffect2Model) this.model : null;
        if (model == null) {
            GlTexture retained = input.ref();
            return retained;
        }
        // An intensity or threshold near zero returns the input with its own reference and skips
        // every pass.
        if (AppMathUtils.isNearlyEqual(model.getIntensity(), 0.0f) || AppMathUtils.isNearlyEqual(model.getThreshold(), 0.0f)) {
            GlTexture retained2 = input.ref();
            return retained2;
        }
        float intensity = model.getIntensity();
        float blurRadius = model.getBlurRadius();
        float threshold = model.getThreshold();
        // Working resolution limit derived from the blur radius
        int maxResolution = blurRadius >= 4.0f ? 300 : (int) (79.86111111110677d * blurRadius * blurRadius + -8.68055555555452d * blurRadius * blurRadius * blurRadius - blurRadius * 336.1111111111095d + 922.222222222222d);
        int downW = w;
        int downH = h;
        GlTexture scaledInput;
        // Only frames larger than the limit are shrunk, keeping aspect: 1920x1080 with a limit of
        // 500 gives ratio 0.2604 and 500x281; smaller frames still go through downscale at their
        // own size, giving a pooled copy that is unref'd the same way.
        if (Math.max(w, h) > maxResolution) {
            float ratio = (1.0f * maxResolution) / Math.max(w, h);
            int rw = (int) (float) Math.rint(w * ratio);
            downW = rw;
            int rh = (int) (float) Math.rint(h * ratio);
            downH = rh;
            scaledInput = downscale(rw, rh, input);
        } else {
            scaledInput = downscale(w, h, input);
        }
        TextureCache fboAdapter = this.fboAdapter;
        GlFilter thresholdFilter = (GlFilter) this.thresholdFilter.getValue();
        PooledTexture thresholdPass = j_2.h(fboAdapter, downW, downH, thresholdFilter);
        j_2.m(thresholdFilter, "1");
        FilterContext f = thresholdFilter.drawer;
        f.bufferBinder.w(0, scaledInput);
        j_2.f(yy.h(f.textureCache, "threshold", threshold, "2", thresholdFilter), "position", thresholdFilter.vertexBuffer, "3", thresholdFilter).setAttribute("inputTextureCoordinate", thresholdFilter.textureBuffer);
        GlFilter.checkGlError("4");
        GLES20.glDrawArrays(5, 0, 4);
        GlFilter.checkGlError("5");
        thresholdFilter.getProgram().unbind();
        this.fboAdapter.unbindFramebuffer();
        // The threshold draw is the only user of scaledInput, so it is released right after it.
        scaledInput.unref();
        GlTexture blurPass1 = blur(thresholdPass, blurRadius);
        thresholdPass.unref();
        // The second blur radius is pow(r / 40, 0.4) * 4.2, so a radius of 2 gives about 1.27 and
        // a radius of 40 gives 4.2.
        GlTexture blurPass2 = blur(blurPass1, ((float) Math.pow(blurRadius / 40.0f, 0.4f)) * 4.2f);
        blurPass1.unref();
        BlendFilter glowProgram = this.glowProgram;
        if (glowProgram == null) {
            glowProgram = new BlendFilter(2);
            this.glowProgram = glowProgram;
        }
        TextureCache fboAdapter2 = this.fboAdapter;
        // The blend is drawn at the caller's w by h from intensity, the original input texture and
        // the low-resolution blurPass2.
        PooledTexture blendPass = fboAdapter2.obtain(w, h);
        fboAdapter2.attachTexture(blendPass);
        glowProgram.draw(intensity, input.texture, blurPass2.texture);
        this.fboAdapter.unbindFramebuffer();
        blurPass2.unref();
        return blendPass;
    }

    public final GlTexture blur(GlTexture texture, float blurRadius) {
        // Stride scales with the source width against 1080 pixels, so a 500-pixel-wide texture
        // with radius 2 steps about 0.93; the same stride and source size go to both passes.
        float stride = (texture.width / 1080.0f) * blurRadius;
        TextureCache fboAdapter = this.fboAdapter;
        int w = texture.width;
        int h = texture.height;
        GlFilter slicePass = (GlFilter) this.horizontalBlurFilter.getValue();
        // hPass holds the horizontal pass at the source size and feeds the vertical pass.
        PooledTexture hPass = j_2.h(fboAdapter, w, h, slicePass);
        j_2.m(slicePass, "1");
        FilterContext f = slicePass.drawer;
        f.bufferBinder.w(0, texture);
        CallbackHolder textureCache = f.textureCache;
        textureCache.setFloatUniform("stride", stride);
        textureCache.setVectorUniform("iResolution", new float[]{texture.width, texture.height}, 2);
        GlFilter.checkGlError("2");
        j_2.f(slicePass.getProgram(), "position", slicePass.vertexBuffer, "3", slicePass).setAttribute("inputTextureCoordinate", slicePass.textureBuffer);
        j_2.n("4", 5, 0, 4, "5", slicePass, this.fboAdapter);
        TextureCache fboAdapter2 = this.fboAdapter;
        int w2 = texture.width;
        int h2 = texture.height;
        GlFilter slicePass2 = (GlFilter) this.verticalBlurFilter.getValue();
        PooledTexture vPass = j_2.h(fboAdapter2, w2, h2, slicePass2);
        j_2.m(slicePass2, "1");
        FilterContext f2 = slicePass2.drawer;
        f2.bufferBinder.w(0, hPass);
        CallbackHolder textureCache2 = f2.textureCache;
        textureCache2.setFloatUniform("stride", stride);
        textureCache2.setVectorUniform("iResolution", new float[]{texture.width, texture.height}, 2);
        GlFilter.checkGlError("2");
        j_2.f(slicePass2.getProgram(), "position", slicePass2.vertexBuffer, "3", slicePass2).setAttribute("inputTextureCoordinate", slicePass2.textureBuffer);
        GlFilter.checkGlError("4");
        GLES20.glDrawArrays(5, 0, 4);
        GlFilter.checkGlError("5");
        slicePass2.getProgram().unbind();
        this.fboAdapter.unbindFramebuffer();
        // The intermediate is released here, while vPass goes to the caller to unref; the source
        // texture is left to the caller.
        hPass.unref();
        return vPass;
    }

    /**
     * Draws texture through the passthrough filter into a new w by h pooled texture; the source
     * keeps its reference and the caller owns the result.
     */
    public final PooledTexture downscale(int w, int h, GlTexture texture) {
        TextureCache fboAdapter = this.fboAdapter;
        GlFilter slicePass = (GlFilter) this.passthroughFilter.getValue();
        PooledTexture pPass = j_2.h(fboAdapter, w, h, slicePass);
        j_2.m(slicePass, "1");
        FilterContext f = slicePass.drawer;
        f.bufferBinder.w(0, texture);
        GlFilter.checkGlError("2");
        j_2.f(slicePass.getProgram(), "position", slicePass.vertexBuffer, "3", slicePass).setAttribute("inputTextureCoordinate", slicePass.textureBuffer);
        j_2.n("4", 5, 0, 4, "5", slicePass, this.fboAdapter);
        return pPass;
    }
}
