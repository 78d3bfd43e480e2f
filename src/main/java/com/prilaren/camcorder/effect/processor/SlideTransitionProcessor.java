/*
 * Renders three slide effects on OpenGL ES textures, chosen by the effect name of a
 * SpecialEffectModel, and hands back a retained input for any other model or name. Each effect
 * branch reads the "env_time" extra and turns it into a frame index that wraps every 102 steps,
 * then picks keyframed values or a drawing mode from that index. SlideBlurGlow chains GPU passes:
 * a glow on a small target, two rounds of separable blur, a full-size power blend, an optional
 * downsample and a two-pass Gaussian blur. The transition branches clear a target, composite a
 * shadow drawn from a cached resource texture with the input, or return the input. Intermediate
 * targets come from the shared TextureCache, and the code pairs each obtain with a release except
 * for the texture it returns.
 */
package com.prilaren.camcorder.effect.processor;

import android.graphics.RectF;
import android.opengl.GLES20;
import android.util.Size;

import androidx.fragment.app.j_2;
import blur.GaussianBlurFilter;
import com.android.billingclient.api.f0_2;
import com.google.android.gms.internal.ads.yy;
import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.m6_2;
import com.prilaren.camcorder.effect.resource.EffectResource;
import com.prilaren.camcorder.effect.resource.EffectResourceCache;
import com.prilaren.camcorder.gl.filter.FilterContext;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.model.effect.params.SpecialEffectModel;
import app.cache.TextureCache;
import app.cache.PooledTexture;
import app.cache.GlTexture;
import lazy.LazyValue;
import app.billing.CallbackHolder;
import app.video.source.SizedTextureResource;

public final class SlideTransitionProcessor extends EffectProcessor {

    /**
     * Shared pool of render targets. Each pass calls obtain for a target of the needed size and
     * attachTexture before drawing, then unbindFramebuffer after drawing, and release once nothing
     * reads the texture any more.
     */
    public final TextureCache fboAdapter;
    /**
     * Its resources map is keyed by effect name. The transition branches look up their own name
     * there and treat a missing entry, a non-sized entry or a texture id of -1 as not ready.
     */
    public final EffectResourceCache effectResources;

    /**
     * Each filter is held in a LazyValue, and process calls getValue() and casts it to GlFilter at
     * every use.
     */
    public final LazyValue downsampleFilter;
    /**
     * The vertical and horizontal blur filters both get a "size" uniform with the downsampled
     * dimensions and a fixed sigma of 3.6899643.
     */
    public final LazyValue verticalBlurFilter;
    public final LazyValue horizontalBlurFilter;
    /**
     * Blends the blurred glow on unit 0 with the original input on unit 1 at full display size.
     */
    public final LazyValue powerFilter;
    /**
     * Composites the input on unit 0 with the shadow target on unit 1. It is built with
     * lazyVertexFilter from two ids, where the other filters use lazyFilter with one id.
     */
    public final LazyValue opacityFilter;
    /**
     * Draws the effect resource texture into a target of the resource's size, using color and
     * intensity uniforms.
     */
    public final LazyValue shadowFilter;
    public final LazyValue glowFilter;

    /**
     * Keeps the pool and the resource cache that process relies on, and wraps every filter it
     * later reads in a LazyValue.
     */
    public SlideTransitionProcessor(TextureCache fboAdapter, EffectResourceCache effectResources) {
        super();

        this.fboAdapter = fboAdapter;
        this.effectResources = effectResources;

        new RectF();

        this.downsampleFilter = lazyFilter("e76b0837c263cd9b5ab63ec72261b305");
        lazyFilter("e76b0837c263cd9b5ab63ec72261b305");
        lazyFilter("1ecc13848c9de4c3c57ac5285024cd53");

        this.shadowFilter = lazyFilter("50bde921b1612ecb6e1c200d6fafe9cb");
        this.glowFilter = lazyFilter("743945414751d185106075795281d82d");
        this.powerFilter = lazyFilter("df49f1210890861d43bee72599a59001");
        this.verticalBlurFilter = lazyFilter("ed275a4d31689281975c0dd887805064");
        this.horizontalBlurFilter = lazyFilter("950a04285a6ea7c77efe7ea97775144b");
        this.opacityFilter = lazyVertexFilter("52303844432e5c17f63097e66a9a1c67", "b234da6b10e96705cf4f2c3524f42f04");
    }

    /**
     * Returns a GlTexture owned by the caller. It is either input.retain() or a target obtained
     * from fboAdapter that is not released here. displayWidth and displayHeight size the
     * full-resolution targets, while the shadow and downsampled targets use their own sizes.
     */
    @Override
    public final GlTexture process(int displayWidth, int displayHeight, GlTexture input) {
        // get model
        SpecialEffectModel model = (SpecialEffectModel) (this.model instanceof SpecialEffectModel ? this.model : null);
        // With a missing or non-SpecialEffectModel model the frame is passed through, retained
        // like every other pass-through return.
        if (model == null) {
            GlTexture retained = input.retain();
            return retained;
        }

        GlTexture result;
        // A null effect name would throw NullPointerException from this String switch. Unknown
        // names fall to default.
        switch (model.getEffectName()) {
            case "SlideBlurGlow": {
                // A missing "env_time" entry, or one that is not a Long, counts as time 0.
                Object envTime = this.extras.get("env_time");
                long time = envTime instanceof Long ? (Long) envTime : 0L;
                // frame index at 30 fps from a nanosecond timestamp, in a 102 frame cycle
                int frame = f0_2.m((float) time / 1000000L * 30) - 5;
                if (frame < 0) frame = 0;

                // r later sets uPower in the blend pass, and alpha sets the final blur radius.
                // Frames 0–7 keep r at 3.13 and alpha at 0.07.
                float r = 3.13f;
                float alpha = 0.07f;
                frame %= 102;
                if (frame < 8) {
                    // keep the initial values
                } else if (frame <= 20) {
                    // Both values ramp down linearly. At frame 14 (t 6), r is 1.565 and alpha is
                    // 0.035. At frame 20 (t 12), both reach exactly 0, which meets the zero span
                    // of frames 21–76.
                    float t = frame - 8;
                    r = 3.13f - 0.26083335f * t;
                    alpha = 0.07f - 0.0058333334f * t;
                } else if (frame < 77) {
                    r = 0.0f;
                    alpha = 0.0f;
                } else if (frame < 86) {
                    // Over frames 77–85, r rises from 0.7 to about 2.433, with alpha fixed at 0.1.
                    float t = frame - 77;
                    r = 0.7f + 0.21666667f * t;
                    alpha = 0.1f;
                } else if (frame <= 95) {
                    // Over frames 86–95, r climbs from 2.65 to about 2.795 while alpha falls from
                    // 0.1 to 0.07. Frames 96–101 return to zero.
                    float t = frame - 86;
                    r = 2.65f + 0.01611111f * t;
                    alpha = 0.1f + -0.0033333334f * t;
                } else {
                    r = 0.0f;
                    alpha = 0.0f;
                }

                // The search starts at the last index and stops at the first scale below
                // 4.0999603. scaleArray[3] is 4, so idx is always 3 and defaultR is 15.5.
                final float[] radiusArray = {2f, 4.5f, 8f, 15.5f};
                final float[] scaleArray = {1, 2, 3, 4};
                int idx = 0;
                for (int i = radiusArray.length - 1; i > 0; --i) {
                    if (scaleArray[i] < 4.0999603f) {
                        idx = i;
                        break;
                    }
                }
                float defaultR = radiusArray[idx];
                // The blur size grows with the longer side and is capped at half the shorter side.
                // For 1920×1080 it is 1920 × 15.5 / 1000 = 29.76, well under the cap of 540. A
                // floor of 0.5 keeps the divisor below from shrinking further.
                float blurSize = Math.max(displayWidth, displayHeight) * defaultR / 1000;
                float proportion = Math.min(displayWidth, displayHeight) * 0.5f;
                blurSize = Math.min(blurSize, proportion);

                float scale = Math.max(blurSize, 0.5f);
                // Each side is divided by scale before f0_2.m: 1920 / 29.76 ≈ 64.5 and 1080 /
                // 29.76 ≈ 36.3. The glow and the four blur passes therefore all run on this small
                // size.
                Size downsampleSize = new Size(f0_2.m((float) displayWidth / scale), f0_2.m((float) displayHeight / scale));

                // glow pass on the downsampled input
                GlTexture inputCopy = input.retain();
                // inputCopy keeps the input held until the blend pass binds it on unit 1, and it
                // is released right after that pass. Here the glow shader reads it on unit 0 and
                // writes into blurFrame.
                PooledTexture blurFrame = this.fboAdapter.obtain(downsampleSize.getWidth(), downsampleSize.getHeight());
                this.fboAdapter.attachTexture(blurFrame);
                GlFilter glowFilter = (GlFilter) this.glowFilter.getValue();
                j_2.m(glowFilter, "1");
                FilterContext glowDrawer = glowFilter.drawer;
                b5_2 glowBinder = glowDrawer.bufferBinder;
                glowBinder.w(0, inputCopy);
                CallbackHolder glowTextureCache = glowDrawer.textureCache;
                // Glow uniforms are uTa 1, uTi 0 and white uColor. uAlpha 0 is passed inside the
                // chained call that follows.
                glowTextureCache.setFloatUniform("uTa", 1.0f);
                glowTextureCache.setFloatUniform("uTi", 0.0f);
                glowTextureCache.setVectorUniform("uColor", new float[]{1.0f, 1.0f, 1.0f}, 3);
                j_2.f(yy.h(glowTextureCache, "uAlpha", 0.0f, "2", glowFilter), "position", glowFilter.vertexBuffer, "3", glowFilter)
                        .setAttribute("inputTextureCoordinate", glowFilter.textureBuffer);
                // This pass ends in j_2.n with the pool, after which blurFrame is the source of
                // the first horizontal blur.
                j_2.n("4", 5, 0, 4, "5", glowFilter, this.fboAdapter);

                // two separable blur passes
                for (int pass = 0; pass < 2; pass++) {
                    // Each round blurs blurFrame horizontally into halfBlurFrame and releases
                    // blurFrame. It then blurs halfBlurFrame vertically into a fresh blurFrame and
                    // releases halfBlurFrame. After two rounds, blurFrame holds the four-pass
                    // result and is the only target of this loop still obtained.
                    PooledTexture halfBlurFrame = this.fboAdapter.obtain(downsampleSize.getWidth(), downsampleSize.getHeight());
                    this.fboAdapter.attachTexture(halfBlurFrame);
                    GlFilter horizontalBlur = (GlFilter) this.horizontalBlurFilter.getValue();
                    j_2.m(horizontalBlur, "1");
                    FilterContext horizontalDrawer = horizontalBlur.drawer;
                    horizontalDrawer.bufferBinder.w(0, blurFrame);
                    // The "size" uniform matches the target's downsampled dimensions.
                    float[] horizontalSize = {downsampleSize.getWidth(), downsampleSize.getHeight()};
                    horizontalDrawer.textureCache.setVectorUniform("size", horizontalSize, 2);
                    j_2.f(yy.h(horizontalDrawer.textureCache, "sigma", 3.6899643f, "2", horizontalBlur), "position",
                            horizontalBlur.vertexBuffer, "3", horizontalBlur).setAttribute("inputTextureCoordinate", horizontalBlur.textureBuffer);
                    GlFilter.checkGlError("4");
                    // Mode 5 is GL_TRIANGLE_STRIP, which draws four vertices from vertexBuffer.
                    // The checkGlError labels 1–5 mark the steps around each draw.
                    GLES20.glDrawArrays(5, 0, 4);
                    GlFilter.checkGlError("5");
                    horizontalBlur.getProgram().unbind();
                    this.fboAdapter.unbindFramebuffer();
                    // The source goes back to the pool only after the draw that read it and the
                    // unbind.
                    this.fboAdapter.release(blurFrame);

                    // A new target is obtained here because blurFrame was just released.
                    blurFrame = this.fboAdapter.obtain(downsampleSize.getWidth(), downsampleSize.getHeight());
                    this.fboAdapter.attachTexture(blurFrame);
                    GlFilter verticalBlur = (GlFilter) this.verticalBlurFilter.getValue();
                    j_2.m(verticalBlur, "1");
                    FilterContext verticalDrawer = verticalBlur.drawer;
                    verticalDrawer.bufferBinder.w(0, halfBlurFrame);
                    float[] verticalSize = {downsampleSize.getWidth(), downsampleSize.getHeight()};
                    verticalDrawer.textureCache.setVectorUniform("size", verticalSize, 2);
                    j_2.f(yy.h(verticalDrawer.textureCache, "sigma", 3.6899643f, "2", verticalBlur), "position",
                            verticalBlur.vertexBuffer, "3", verticalBlur).setAttribute("inputTextureCoordinate", verticalBlur.textureBuffer);
                    GlFilter.checkGlError("4");
                    GLES20.glDrawArrays(5, 0, 4);
                    GlFilter.checkGlError("5");
                    verticalBlur.getProgram().unbind();
                    this.fboAdapter.unbindFramebuffer();
                    this.fboAdapter.release(halfBlurFrame);
                }

                // blend the blurred glow over the input
                PooledTexture glowResult = this.fboAdapter.obtain(displayWidth, displayHeight);
                this.fboAdapter.attachTexture(glowResult);
                GlFilter powerFilter = (GlFilter) this.powerFilter.getValue();
                j_2.m(powerFilter, "1");
                FilterContext powerDrawer = powerFilter.drawer;
                powerDrawer.bufferBinder.w(0, blurFrame);
                powerDrawer.bufferBinder.w(1, inputCopy);
                CallbackHolder powerTextureCache = powerDrawer.textureCache;
                // uPower is 0.24 × r. It is 0.7512 at r 3.13 and 0 during frames 21–76 and 96–101.
                powerTextureCache.setFloatUniform("uPower", 0.3f * r * 0.8f);
                powerTextureCache.setFloatUniform("uReserveAlpha", 1.0f);
                powerTextureCache.setVectorUniform("uColor", new float[]{1.0f, 1.0f, 1.0f}, 3);
                GlFilter.checkGlError("2");
                j_2.f(powerFilter.getProgram(), "position", powerFilter.vertexBuffer, "3", powerFilter)
                        .setAttribute("inputTextureCoordinate", powerFilter.textureBuffer);
                GlFilter.checkGlError("4");
                GLES20.glDrawArrays(5, 0, 4);
                GlFilter.checkGlError("5");
                powerFilter.getProgram().unbind();
                this.fboAdapter.unbindFramebuffer();
                // Both blend sources are finished with after this draw, so glowResult is now the
                // only live intermediate.
                this.fboAdapter.release(blurFrame);
                this.fboAdapter.release(inputCopy);

                // The first argument to m6_2.e is the longer side × 0.05 × alpha, with 1 and 200
                // as the other two arguments. For a side of 1920 and alpha 0.07 that is 6.72; for
                // alpha 0 it is 0.
                float blurRadius = m6_2.e(Math.max(displayWidth, displayHeight) * 0.05f * alpha, 1.0f, 200.0f);
                float sampleStep = blurRadius / 16.0f;
                // The glow is shrunk only when sampleStep exceeds 1, that is, when blurRadius is
                // above 16. The height follows the width's aspect ratio and both sides are at
                // least 1. With blurRadius 32 on 1920×1080, step 2 gives 960×540.
                if (sampleStep > 1.0) {
                    float downWidth = Math.max(1.0f, (float) Math.ceil((float) displayWidth / sampleStep));
                    float downHeight = Math.max(1.0f, (float) Math.ceil(downWidth * (float) displayHeight / (float) displayWidth));
                    GlFilter downsampleFilter = (GlFilter) this.downsampleFilter.getValue();
                    // The PooledTexture from j_2.h receives the full-size glowResult and then
                    // replaces it, after the old one is released.
                    PooledTexture downsampled = j_2.h(this.fboAdapter, (int) downWidth, (int) downHeight, downsampleFilter);
                    downsampleFilter.getProgram().use();
                    GlFilter.checkGlError("1");
                    downsampleFilter.drawer.bufferBinder.w(0, glowResult);
                    GlFilter.checkGlError("2");
                    j_2.f(downsampleFilter.getProgram(), "position", downsampleFilter.vertexBuffer, "3", downsampleFilter)
                            .setAttribute("inputTextureCoordinate", downsampleFilter.textureBuffer);
                    GlFilter.checkGlError("4");
                    GLES20.glDrawArrays(5, 0, 4);
                    GlFilter.checkGlError("5");
                    downsampleFilter.getProgram().unbind();
                    this.fboAdapter.unbindFramebuffer();
                    this.fboAdapter.release(glowResult);
                    glowResult = downsampled;
                }

                // radius is capped at 16 before f0_2.m, the same bound used to scale sampleStep.
                int radius = f0_2.m(Math.min(16.0f, blurRadius));
                int kernelSize;
                if (radius >= 1) {
                    // size is the distance at which a normalized Gaussian with sigma radius drops
                    // to 1/256 (0.00390625). Solving exp(−x²/2r²)/(√(2π)·r) = 1/256 gives x =
                    // √(−2r²·ln(√(2π)·r/256)). For radius 1 this is floor(3.04) = 3, rounded to 4.
                    // For radius 4 it is floor(10.18) = 10.
                    float radiusF = radius;
                    int size = (int) (float) Math.floor((float) Math.sqrt(-2.0f * radiusF * radiusF
                            * (float) Math.log((float) Math.sqrt(6.2831855f * radiusF * radiusF) * 0.00390625f)));
                    // odd sizes are rounded up to the next even value
                    kernelSize = size % 2 + size;
                } else {
                    kernelSize = 0;
                }

                // kernelSize is 0 only when radius is below 1. In that case the blended or
                // downsampled glow is returned as the result without a Gaussian pass.
                if (kernelSize < 1) {
                    result = glowResult;
                } else {
                    // A new GaussianBlurFilter is built each frame from this kernel size and
                    // sampleStep, and it is released after the vertical pass.
                    GlFilter gaussianFilter = new GaussianBlurFilter(kernelSize, sampleStep);

                    PooledTexture horizontalPass = this.fboAdapter.obtain(displayWidth, displayHeight);
                    this.fboAdapter.attachTexture(horizontalPass);
                    // Unlike the earlier passes, both Gaussian targets are cleared before drawing.
                    GlFilter.clearScreen();
                    gaussianFilter.getProgram().use();
                    GlFilter.checkGlError("1");
                    FilterContext horizontalDrawer = gaussianFilter.drawer;
                    horizontalDrawer.bufferBinder.w(0, glowResult);
                    // The horizontal offset is one texel of glowResult, which may be the
                    // downsampled size. The vertical pass reads the display-sized horizontalPass,
                    // so its offset is 1/displayHeight.
                    float texelWidth = 1.0f / glowResult.width;
                    horizontalDrawer.textureCache.setFloatUniform("texelWidthOffset", texelWidth);
                    horizontalDrawer.textureCache.setFloatUniform("texelHeightOffset", 0.0f);
                    GlFilter.checkGlError("2");
                    gaussianFilter.getProgram().setAttribute("position", gaussianFilter.vertexBuffer);
                    GlFilter.checkGlError("3");
                    gaussianFilter.getProgram().setAttribute("inputTextureCoordinate", gaussianFilter.textureBuffer);
                    GlFilter.checkGlError("4");
                    GLES20.glDrawArrays(5, 0, 4);
                    GlFilter.checkGlError("5");
                    gaussianFilter.getProgram().unbind();
                    this.fboAdapter.unbindFramebuffer();
                    // glowResult has been read by the horizontal pass and is no longer needed.
                    this.fboAdapter.release(glowResult);

                    PooledTexture verticalPass = this.fboAdapter.obtain(displayWidth, displayHeight);
                    this.fboAdapter.attachTexture(verticalPass);
                    GlFilter.clearScreen();
                    gaussianFilter.getProgram().use();
                    GlFilter.checkGlError("1");
                    FilterContext verticalDrawer = gaussianFilter.drawer;
                    verticalDrawer.bufferBinder.w(0, horizontalPass);
                    verticalDrawer.textureCache.setFloatUniform("texelWidthOffset", 0.0f);
                    float texelHeight = 1.0f / horizontalPass.height;
                    verticalDrawer.textureCache.setFloatUniform("texelHeightOffset", texelHeight);
                    GlFilter.checkGlError("2");
                    gaussianFilter.getProgram().setAttribute("position", gaussianFilter.vertexBuffer);
                    GlFilter.checkGlError("3");
                    gaussianFilter.getProgram().setAttribute("inputTextureCoordinate", gaussianFilter.textureBuffer);
                    GlFilter.checkGlError("4");
                    GLES20.glDrawArrays(5, 0, 4);
                    GlFilter.checkGlError("5");
                    gaussianFilter.getProgram().unbind();
                    this.fboAdapter.unbindFramebuffer();
                    this.fboAdapter.release(horizontalPass);
                    // Frees the per-frame filter. verticalPass becomes the result and stays
                    // obtained.
                    gaussianFilter.release();

                    result = verticalPass;
                }
                break;
            }

            case "SlideTransitionIn": {
                Object envTime = this.extras.get("env_time");
                long time = envTime instanceof Long ? (Long) envTime : 0L;
                // The frame index is computed the same way as in SlideBlurGlow. Frames 0–4 return
                // a cleared target, 5–8 a shadow composite and 9–101 the input.
                int frame = f0_2.m((float) time / 1000000L * 30) - 5;
                if (frame < 0) frame = 0;

                frame %= 102;
                if (frame < 5) {
                    // reset, image alpha 0
                    PooledTexture fboTexture = this.fboAdapter.obtain(displayWidth, displayHeight);
                    this.fboAdapter.attachTexture(fboTexture);
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                    this.fboAdapter.unbindFramebuffer();

                    result = fboTexture;
                } else if (frame <= 8) {
                    // draw shadow & image
                    EffectResource resource = (EffectResource) this.effectResources.resources.get("SlideTransitionIn");
                    SizedTextureResource resSized = resource instanceof SizedTextureResource ? (SizedTextureResource) resource : null;
                    if (resSized == null) {
                        // not ready
                        result = input.retain();
                        break;
                    } else {
                        int textureId = resSized.textureId();
                        if (textureId == -1) {
                            // not ready
                            result = input.retain();
                            break;
                        } else {
                            int resWidth = resSized.width;
                            int resHeight = resSized.height;

                            // The shadow target matches the resource's size, not the display.
                            // GlTexture.create wraps the resource's texture id so it can be bound
                            // on unit 0.
                            PooledTexture shadowFrame = this.fboAdapter.obtain(resWidth, resHeight);
                            this.fboAdapter.attachTexture(shadowFrame);

                            GlFilter shadowFilter = (GlFilter) this.shadowFilter.getValue();
                            j_2.m(shadowFilter, "1");
                            FilterContext shadowDrawer = shadowFilter.drawer;
                            shadowDrawer.bufferBinder.w(0, GlTexture.create(textureId, resWidth, resHeight));
                            CallbackHolder textureCache = shadowDrawer.textureCache;
                            // Shadow uniforms are RGBA color (0.086, 1.0, 0.149, 1.0), intensity
                            // 1.035 and shadowIntensity 0.2.
                            textureCache.setVectorUniform("color", new float[]{0.086f, 1.0f, 0.149f, 1.0f}, 4);
                            textureCache.setFloatUniform("intensity", 1.035f);
                            j_2.f(yy.h(textureCache, "shadowIntensity", 0.2f, "2", shadowFilter), "position", shadowFilter.vertexBuffer, "3", shadowFilter)
                                    .setAttribute("inputTextureCoordinate", shadowFilter.textureBuffer);
                            GlFilter.checkGlError("4");
                            GLES20.glDrawArrays(5, 0, 4);
                            GlFilter.checkGlError("5");
                            shadowFilter.getProgram().unbind();
                            this.fboAdapter.unbindFramebuffer();

                            // The composite target is display-sized. Here the input is bound
                            // directly on unit 0, without retain, and is not released by this
                            // branch.
                            PooledTexture fboTexture = this.fboAdapter.obtain(displayWidth, displayHeight);
                            this.fboAdapter.attachTexture(fboTexture);

                            GlFilter opacityFilter = (GlFilter) this.opacityFilter.getValue();
                            j_2.m(opacityFilter, "1");
                            FilterContext opacityDrawer = opacityFilter.drawer;
                            opacityDrawer.bufferBinder.w(0, input);
                            opacityDrawer.bufferBinder.w(1, shadowFrame);
                            CallbackHolder opacityTextureCache = opacityDrawer.textureCache;
                            j_2.f(yy.h(opacityTextureCache, "opacity", 1.0f, "2", opacityFilter), "position", opacityFilter.vertexBuffer, "3", opacityFilter)
                                    .setAttribute("inputTextureCoordinate", opacityFilter.textureBuffer);
                            GlFilter.checkGlError("4");
                            GLES20.glDrawArrays(5, 0, 4);
                            GlFilter.checkGlError("5");
                            opacityFilter.getProgram().unbind();
                            this.fboAdapter.unbindFramebuffer();

                            // shadowFrame is returned to the pool once composited, and fboTexture
                            // is handed back.
                            this.fboAdapter.release(shadowFrame);

                            result = fboTexture;
                        }
                    }
                } else {
                    // draw image only
                    result = input.retain();
                }
                break;
            }

            case "SlideTransitionOut": {
                Object envTime = this.extras.get("env_time");
                long time = envTime instanceof Long ? (Long) envTime : 0L;
                // Frames 0–81 pass the input through, 82–84 draw the shadow composite, and 85–101
                // return a cleared target.
                int frame = f0_2.m((float) time / 1000000L * 30) - 5;
                if (frame < 0) frame = 0;

                frame %= 102;
                if (frame < 82) {
                    // draw image only
                    result = input.retain();
                } else if (frame >= 85) {
                    // reset, image alpha 0
                    PooledTexture fboTexture = this.fboAdapter.obtain(displayWidth, displayHeight);
                    this.fboAdapter.attachTexture(fboTexture);
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                    this.fboAdapter.unbindFramebuffer();

                    result = fboTexture;
                } else {
                    // draw shadow & image
                    EffectResource resource = (EffectResource) this.effectResources.resources.get("SlideTransitionOut");
                    SizedTextureResource resSized = resource instanceof SizedTextureResource ? (SizedTextureResource) resource : null;
                    if (resSized == null) {
                        // not ready
                        result = input.retain();
                        break;
                    } else {
                        int textureId = resSized.textureId();
                        if (textureId == -1) {
                            // not ready
                            result = input.retain();
                            break;
                        } else {
                            int resWidth = resSized.width;
                            int resHeight = resSized.height;

                            PooledTexture shadowFrame = this.fboAdapter.obtain(resWidth, resHeight);
                            this.fboAdapter.attachTexture(shadowFrame);

                            GlFilter shadowFilter = (GlFilter) this.shadowFilter.getValue();
                            j_2.m(shadowFilter, "1");
                            FilterContext shadowDrawer = shadowFilter.drawer;
                            shadowDrawer.bufferBinder.w(0, GlTexture.create(textureId, resWidth, resHeight));
                            CallbackHolder textureCache = shadowDrawer.textureCache;
                            textureCache.setVectorUniform("color", new float[]{0.086f, 1.0f, 0.149f, 1.0f}, 4);
                            textureCache.setFloatUniform("intensity", 1.035f);
                            j_2.f(yy.h(textureCache, "shadowIntensity", 0.2f, "2", shadowFilter), "position", shadowFilter.vertexBuffer, "3", shadowFilter)
                                    .setAttribute("inputTextureCoordinate", shadowFilter.textureBuffer);
                            GlFilter.checkGlError("4");
                            GLES20.glDrawArrays(5, 0, 4);
                            GlFilter.checkGlError("5");
                            shadowFilter.getProgram().unbind();
                            this.fboAdapter.unbindFramebuffer();

                            PooledTexture fboTexture = this.fboAdapter.obtain(displayWidth, displayHeight);
                            this.fboAdapter.attachTexture(fboTexture);

                            GlFilter opacityFilter = (GlFilter) this.opacityFilter.getValue();
                            j_2.m(opacityFilter, "1");
                            FilterContext opacityDrawer = opacityFilter.drawer;
                            opacityDrawer.bufferBinder.w(0, input);
                            opacityDrawer.bufferBinder.w(1, shadowFrame);
                            CallbackHolder opacityTextureCache = opacityDrawer.textureCache;
                            j_2.f(yy.h(opacityTextureCache, "opacity", 1.0f, "2", opacityFilter), "position", opacityFilter.vertexBuffer, "3", opacityFilter)
                                    .setAttribute("inputTextureCoordinate", opacityFilter.textureBuffer);
                            GlFilter.checkGlError("4");
                            GLES20.glDrawArrays(5, 0, 4);
                            GlFilter.checkGlError("5");
                            opacityFilter.getProgram().unbind();
                            this.fboAdapter.unbindFramebuffer();

                            this.fboAdapter.release(shadowFrame);

                            result = fboTexture;
                        }
                    }
                }
                break;
            }
            // Unknown effect names pass the input through, retained.
            default:
                result = input.retain();
                break;

        }

        // Every branch assigns result before leaving the switch, so the method never returns an
        // unset value.
        return result;
    }
}
