/*
 * Adds a glow through a chain of GPU passes when the model is an ORGlowEffectModel whose intensity
 * or threshold is not near zero. The input is first copied into a texture whose size is capped,
 * then thresholded and blurred horizontally and then vertically. The result is composited over the
 * full-size input together with a tone-curve lookup texture shaped by the intensity. Each
 * intermediate texture is unref'd once the next pass has read it, so only the composite output
 * reaches the caller. The curve state persists across calls and is rebuilt only when needed.
 */
package com.prilaren.camcorder.effect.processor;

import android.graphics.PointF;
import android.opengl.GLES20;

import android.support.v4.media.e_2;
import app.cache.TextureCache;
import app.cache.PooledTexture;
import app.cache.GlTexture;
import com.google.android.gms.internal.ads.yy;
import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.m6_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.gl.filter.FilterContext;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.model.effect.params.ORGlowEffectModel;
import com.prilaren.utils.AppMathUtils;
import app.filter.curve.CurveLut;
import lazy.Lazy;
import lazy.LazyValue;
import app.billing.CallbackHolder;

import java.util.List;

public final class GlowEffectProcessor extends EffectProcessor {
    public final TextureCache fboAdapter;
    public final Lazy brightExtractFilter$delegate;
    public final Lazy thresholdFilter$delegate;
    public final Lazy blurHorizontalFilter$delegate;
    public final Lazy blurVerticalFilter$delegate;
    public final Lazy compositeFilter$delegate;
    /**
     * Holds the CurveLut shared across frames: the last intensity, the control points, the tone
     * curve and its uploaded texture.
     */
    public final LazyValue curveState$delegate;

    public GlowEffectProcessor(TextureCache fboAdapter) {
        h_2.g(fboAdapter, "fboAdapter");
        this.fboAdapter = fboAdapter;
        this.brightExtractFilter$delegate = this.lazyFilter("e76b0837c263cd9b5ab63ec72261b305");
        this.thresholdFilter$delegate = this.lazyFilter("756b1872f557d0a53e5f4d038c265a49");
        this.blurHorizontalFilter$delegate = this.lazyFilter("a7b869c76f3c61e3b5246dfabd0f8b7b");
        this.blurVerticalFilter$delegate = this.lazyFilter("1feacca8964da874f66f82320a9f0f71");
        this.compositeFilter$delegate = this.lazyFilter("2f63dc4891bc0efc250579d0a8df3a54");
        this.curveState$delegate = m6_2.v(ParamsProvider.INSTANCE);
    }

    /**
     * Besides the base filters, this releases the LUT texture and clears the field. A null
     * lutTexture is what makes process rebuild and upload the curve on its next call.
     */
    @Override
    public final void releaseFilters() {
        super.releaseFilters();
        CurveLut curveState = (CurveLut) this.curveState$delegate.getValue();
        GlTexture lutTexture = curveState.lutTexture;
        if (lutTexture != null) {
            lutTexture.unref();
        }
        curveState.lutTexture = null;
    }

    @Override
    public final GlTexture process(int inWidth, int inHeight, GlTexture input) {
        GlTexture ref;
        float min;
        float[] limitAspectRatio;
        PooledTexture renderCopy;
        h_2.g(input, "input");
        Object model = this.model;
        ORGlowEffectModel orGlowEffectModel = model instanceof ORGlowEffectModel ? (ORGlowEffectModel) model : null;
        if (orGlowEffectModel == null) {
            ref = input.ref();
            h_2.f(ref, "retain(...)");
        } else {
            float intensity = orGlowEffectModel.getIntensity();
            float threshold = orGlowEffectModel.getThreshold();
            // When both controls are near zero, all passes are skipped and the input is returned
            // by reference. If either control is nonzero, the full chain runs.
            if (AppMathUtils.isNearlyEqual(intensity, 0.0f) && AppMathUtils.isNearlyEqual(threshold, 0.0f)) {
                ref = input.ref();
                h_2.f(ref, "retain(...)");
            } else {
                // The glow passes run on a copy whose long side is at most 1080.
                int width = Math.max(inWidth, inHeight);
                if (width > 1080.0f) {
                    limitAspectRatio = AppMathUtils.limitAspectRatio(1080.0f, 1080.0f, inWidth * 1.0f / inHeight);
                    // Sizes are rounded with Math.rint before the int cast, so a computed 607.5
                    // becomes 608 instead of truncating to 607.
                    limitAspectRatio[0] = (float)Math.rint(limitAspectRatio[0]);
                    limitAspectRatio[1] = (float)Math.rint(limitAspectRatio[1]);
                    renderCopy = this.renderCopy((int) limitAspectRatio[0], (int) limitAspectRatio[1], input);
                } else {
                    renderCopy = this.renderCopy(inWidth, inHeight, input);
                }
                if(threshold > 0.5) {
                    min = e_2.b(threshold, 0.5f, 1.4f, 0.3f);
                }else {
                    // Thresholds up to 0.5 are scaled by 0.6, so 0.5 maps to 0.3 and 0.25 to 0.15;
                    // larger thresholds take the other mapping.
                    min = 0.6f * threshold;
                }
                GlFilter fi = (GlFilter)this.thresholdFilter$delegate.getValue();
                TextureCache fbo = this.fboAdapter;
                // All three intermediate passes use the capped copy's dimensions, not the input's.
                int scaledWidth = renderCopy.width;
                int scaledHeight = renderCopy.height;
                PooledTexture h = androidx.fragment.app.j_2.h(fbo, scaledWidth, scaledHeight, fi);
                androidx.fragment.app.j_2.m(fi, "1");
                FilterContext context = fi.drawer;
                context.bufferBinder.w(0, renderCopy);
                CallbackHolder textureCache = context.textureCache;
                textureCache.setFloatUniform("strength", intensity);
                androidx.fragment.app.j_2.f(yy.h(textureCache, "threshold", min, "2", fi), "position", fi.vertexBuffer, "3", fi).setAttribute("inputTextureCoordinate", fi.textureBuffer);
                GlFilter.checkGlError("4");
                GLES20.glDrawArrays(5, 0, 4);
                GlFilter.checkGlError("5");
                fi.getProgram().unbind();
                fbo.unbindFramebuffer();
                // The capped copy is released once the threshold pass has read it.
                renderCopy.unref();
                fi = (GlFilter)this.blurHorizontalFilter$delegate.getValue();
                PooledTexture fbt = androidx.fragment.app.j_2.h(fbo, scaledWidth, scaledHeight, fi);
                androidx.fragment.app.j_2.m(fi, "1");
                FilterContext drawer = fi.drawer;
                drawer.bufferBinder.w(0, h);
                CallbackHolder textureCache2 = drawer.textureCache;
                // The blur step scales with the working width relative to 1080. A 1080-wide copy
                // steps 4.0 and a 540-wide copy steps 2.0, so the blur covers the same fraction of
                // the frame.
                textureCache2.setFloatUniform("stride", 4.0f * scaledWidth / 1080.0f);
                textureCache2.setVectorUniform("iResolution", new float[]{scaledWidth, scaledHeight}, 2);
                GlFilter.checkGlError("2");
                androidx.fragment.app.j_2.f(fi.getProgram(), "position", fi.vertexBuffer, "3", fi).setAttribute("inputTextureCoordinate", fi.textureBuffer);
                GlFilter.checkGlError("4");
                GLES20.glDrawArrays(5, 0, 4);
                GlFilter.checkGlError("5");
                fi.getProgram().unbind();
                fbo.unbindFramebuffer();
                h.unref();
                // The vertical pass reads the horizontal result fbt and writes fth, which stays
                // alive until the composite.
                fi = (GlFilter)this.blurVerticalFilter$delegate.getValue();
                PooledTexture fth = androidx.fragment.app.j_2.h(fbo, scaledWidth, scaledHeight, fi);
                androidx.fragment.app.j_2.m(fi, "1");
                drawer = fi.drawer;
                drawer.bufferBinder.w(0, fbt);
                textureCache2 = drawer.textureCache;
                textureCache2.setFloatUniform("stride", 4.0f * scaledWidth / 1080.0f);
                textureCache2.setVectorUniform("iResolution", new float[]{scaledWidth, scaledHeight}, 2);
                GlFilter.checkGlError("2");
                androidx.fragment.app.j_2.f(fi.getProgram(), "position", fi.vertexBuffer, "3", fi).setAttribute("inputTextureCoordinate", fi.textureBuffer);
                GlFilter.checkGlError("4");
                GLES20.glDrawArrays(5, 0, 4);
                GlFilter.checkGlError("5");
                fi.getProgram().unbind();
                fbo.unbindFramebuffer();
                fbt.unref();
                CurveLut curveState = (CurveLut) this.curveState$delegate.getValue();
                float previous = curveState.intensity;
                // The new intensity is stored before the check, which compares against the saved
                // previous value.
                curveState.intensity = intensity;
                // Rebuild the tone curve when the intensity changed or the LUT texture was released.
                if (!(previous == intensity) || curveState.lutTexture == null) {
                    PointF p0 = new PointF(0.0f, 0.0f);
                    List list;
                    if (intensity >= 0.0f) {
                        // A non-negative intensity bends the curve through a midpoint: 1.0 lifts
                        // (0.5, 0.5) to (0.5, 0.95), and 0 keeps the curve straight.
                        list = q4_2.x(new PointF[]{p0, new PointF(0.5f, 0.45f * intensity + 0.5f), new PointF(1.0f, 1.0f)});
                    }else {
                        // A negative intensity lowers the end point instead: -1.0 gives a line
                        // from (0, 0) to (1, 0.5), capping the output at 0.5.
                        list = q4_2.x(new PointF[]{p0, new PointF(1.0f, 0.5f * intensity + 1)});
                    }
                    curveState.controlPoints = list;
                    // The points are sampled, converted to LUT values and uploaded; the composite
                    // step below expects lutTexture to be non-null.
                    curveState.toneCurve = CurveLut.toLutValues(CurveLut.sampleCurve(list));
                    curveState.uploadLut();
                }

                fi = (GlFilter)this.compositeFilter$delegate.getValue();

                fbo = this.fboAdapter;
                // fbt is reused for the final output, sized to the original input rather than to
                // the capped copy.
                fbt = androidx.fragment.app.j_2.h(fbo, inWidth, inHeight, fi);
                androidx.fragment.app.j_2.m(fi, "1");
                drawer = fi.drawer;
                drawer.bufferBinder.w(0, input);
                b5_2 bufferBinder = drawer.bufferBinder;
                // Texture slots are 0 for the original input, 1 for the blurred glow and 2 for the
                // tone-curve LUT.
                bufferBinder.w(1, fth);
                GlTexture lutTexture = ((CurveLut) this.curveState$delegate.getValue()).lutTexture;
                h_2.d(lutTexture);
                bufferBinder.w(2, lutTexture);
                androidx.fragment.app.j_2.f(yy.h(drawer.textureCache, "strength", intensity, "2", fi), "position", fi.vertexBuffer, "3", fi).setAttribute("inputTextureCoordinate", fi.textureBuffer);
                GlFilter.checkGlError("4");
                GLES20.glDrawArrays(5, 0, 4);
                GlFilter.checkGlError("5");
                fi.getProgram().unbind();
                fbo.unbindFramebuffer();
                // The blurred glow is released after compositing, so only fbt is returned.
                fth.unref();
                ref = fbt;
            }
        }
        return ref;
    }


    /**
     * Draws input through the first lazily created filter into a new width by height texture
     * without setting uniforms, producing a resized copy. The caller owns the result and must
     * unref it.
     */
    public final PooledTexture renderCopy(int width, int height, GlTexture input) {
        GlFilter fi = (GlFilter)this.brightExtractFilter$delegate.getValue();
        TextureCache fb = this.fboAdapter;
        PooledTexture fbt = androidx.fragment.app.j_2.h(fb, width, height, fi);

        androidx.fragment.app.j_2.m(fi, "1");
        fi.drawer.bufferBinder.w(0, input);
        GlFilter.checkGlError("2");
        androidx.fragment.app.j_2.f(fi.getProgram(), "position", fi.vertexBuffer, "3", fi).setAttribute("inputTextureCoordinate", fi.textureBuffer);
        androidx.fragment.app.j_2.n("4", 5, 0, 4, "5", fi, fb);
        return fbt;
    }

}
