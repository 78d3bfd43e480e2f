/*
 * Adds structure, sharpening and blur to a frame as three optional stages driven by a
 * DetailsFilterModel. process keeps one current texture, which starts as a new reference to the
 * input. Each stage whose model value is not about zero reads that texture, renders a replacement,
 * unrefs the old texture and takes its place. Stages run in the fixed order structure, sharpen,
 * blur, so later stages see earlier results. downscale is the single-pass copy the structure stage
 * uses to work at reduced size, and with no model, or all three values near zero, the result is
 * just a new reference to the input.
 */
package com.prilaren.camcorder.effect.processor;

import app.billing.CallbackHolder;

import android.opengl.GLES20;

import androidx.fragment.app.j_2;
import com.google.android.gms.internal.ads.yy;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.gl.filter.FilterContext;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.model.effect.params.DetailsFilterModel;
import com.prilaren.utils.AppMathUtils;

public final class DetailsFilterProcessor extends EffectProcessor {
    public final app.cache.TextureCache fboAdapter;
    /**
     * Each stage's filter is held in its own lazy value and read through getValue only inside the
     * stage that uses it.
     */
    public final lazy.LazyValue downscaleFilter;
    public final lazy.LazyValue blurHorizontalFilter;
    public final lazy.LazyValue blurVerticalFilter;
    public final lazy.LazyValue structureFilter;
    public final lazy.LazyValue structureBlendFilter;
    public final lazy.LazyValue sharpenFilter;

    public DetailsFilterProcessor(app.cache.TextureCache fboAdapter) {
        super();
        h_2.g(fboAdapter, "fboAdapter");
        this.fboAdapter = fboAdapter;
        this.downscaleFilter = lazyFilter("e76b0837c263cd9b5ab63ec72261b305");
        this.blurHorizontalFilter = lazyFilter("f107ca51ee34d1695387501586339547");
        this.blurVerticalFilter = lazyFilter("9c4a78de07fac52f380d91b67e06c387");
        this.structureFilter = lazyFilter("4c268ab8252188ff248230566af7416d");
        this.structureBlendFilter = lazyFilter("724a946ed2fe6bbbf8c870567da0bbd8");
        this.sharpenFilter = lazyFilter("0486ea0264152712731feee3af2a8413");
    }

    @Override
    public app.cache.GlTexture process(int i, int i2, app.cache.GlTexture textureFrame) {
        h_2.g(textureFrame, "input");
        DetailsFilterModel model = this.model instanceof DetailsFilterModel ? (DetailsFilterModel) this.model : null;
        if (model == null) {
            app.cache.GlTexture retain = textureFrame.retain();
            h_2.f(retain, "retain(...)");
            return retain;
        }
        float blur = model.getBlur();
        float sharpen = model.getSharpen();
        float structure = model.getStructure();
        // This is the owned reference to the stage input; each stage below unrefs it before
        // replacing it, so the method ends holding a single reference to return.
        app.cache.GlTexture retain2 = textureFrame.retain();
        if (!AppMathUtils.isNearlyEqual(0.0f, structure)) {
            h_2.d(retain2);
            int i3 = retain2.width;
            int i4 = retain2.height;
            app.cache.PooledTexture downscale;
            // The structure pass works on a copy limited to 1080 px on the longer side.
            if (Math.max(i3, i4) > 1080.0f) {
                // The aspect ratio is width over height, and the fitted size is rounded to whole
                // pixels before it is used as a texture size.
                float[] size = AppMathUtils.fitSize(1080.0f, 1080.0f, i3 * 1.0f / i4);
                size[0] = (float) Math.rint(size[0]);
                size[1] = (float) Math.rint(size[1]);
                downscale = downscale((int) size[0], (int) size[1], retain2);
            } else {
                // Frames already within the limit still get a same-size copy, so the code below
                // can unref downscale without touching retain2.
                downscale = downscale(i3, i4, retain2);
            }
            int i5 = downscale.width;
            int i6 = downscale.height;
            float f = i5;
            float f2 = i6;
            // The step grows with the working size but never drops below 1. A 1080-wide copy gives
            // 1080 / 500 = 2.16, and a 400 x 300 copy gives 0.8, which is raised to 1.0.
            float f4 = Math.max(Math.max(i5, i6) / 500.0f, 1.0f);
            GlFilter unwrap = (GlFilter) this.structureFilter.getValue();
            app.cache.PooledTexture h = j_2.h(this.fboAdapter, i5, i6, unwrap);
            j_2.m(unwrap, "1");
            FilterContext context = unwrap.drawer;
            context.bufferBinder.w(0, downscale);
            CallbackHolder uniforms = context.textureCache;
            uniforms.setFloatUniform("bstep", f4);
            uniforms.setVectorUniform("u_Size", new float[]{f, f2}, 2);
            GlFilter.checkGlError("2");
            j_2.f(unwrap.getProgram(), "position", unwrap.vertexBuffer, "3", unwrap).setAttribute("inputTextureCoordinate", unwrap.textureBuffer);
            GlFilter.checkGlError("4");
            GLES20.glDrawArrays(5, 0, 4);
            GlFilter.checkGlError("5");
            unwrap.getProgram().unbind();
            this.fboAdapter.unbindFramebuffer();
            // The reduced copy is dropped once the structure pass has read it.
            downscale.unref();
            GlFilter blendFilter = (GlFilter) this.structureBlendFilter.getValue();
            // The blend renders at the full i3 x i4 size. It mixes the original on unit 0 with the
            // reduced-size structure result h on unit 1, weighted by the structure value.
            app.cache.PooledTexture h2 = j_2.h(this.fboAdapter, i3, i4, blendFilter);
            j_2.m(blendFilter, "1");
            FilterContext blendContext = blendFilter.drawer;
            blendContext.bufferBinder.w(0, retain2);
            blendContext.bufferBinder.w(1, h);
            j_2.f(yy.h(blendContext.textureCache, "intensity", structure, "2", blendFilter), "position", blendFilter.vertexBuffer, "3", blendFilter).setAttribute("inputTextureCoordinate", blendFilter.textureBuffer);
            GlFilter.checkGlError("4");
            GLES20.glDrawArrays(5, 0, 4);
            GlFilter.checkGlError("5");
            blendFilter.getProgram().unbind();
            this.fboAdapter.unbindFramebuffer();
            h.unref();
            retain2.unref();
            retain2 = h2;
        }
        if (!AppMathUtils.isNearlyEqual(0.0f, sharpen)) {
            h_2.d(retain2);
            GlFilter unwrap = (GlFilter) this.sharpenFilter.getValue();
            int width = retain2.width;
            int height = retain2.height;
            // Sharpening renders at the current texture's size, which after the structure stage is
            // still the full frame size.
            app.cache.GlTexture h3 = j_2.h(this.fboAdapter, width, height, unwrap);
            j_2.m(unwrap, "1");
            FilterContext context = unwrap.drawer;
            context.bufferBinder.w(0, retain2);
            CallbackHolder uniforms = context.textureCache;
            uniforms.setFloatUniform("sharpness", sharpen);
            // The radius is fixed at 0.3, while the pixel width and height are passed as the width
            // and height factors.
            uniforms.setFloatUniform("radius", 0.3f);
            uniforms.setFloatUniform("imageWidthFactor", width);
            j_2.f(yy.h(uniforms, "imageHeightFactor", height, "2", unwrap), "position", unwrap.vertexBuffer, "3", unwrap).setAttribute("inputTextureCoordinate", unwrap.textureBuffer);
            GlFilter.checkGlError("4");
            GLES20.glDrawArrays(5, 0, 4);
            GlFilter.checkGlError("5");
            unwrap.getProgram().unbind();
            this.fboAdapter.unbindFramebuffer();
            retain2.unref();
            retain2 = h3;
        }
        if (!AppMathUtils.isNearlyEqual(0.0f, blur)) {
            h_2.d(retain2);
            float f5 = blur * 100;
            // Blur strength maps linearly: f6 = 0.04 * blur * 100 = 4 * blur, so a blur of 0.5
            // gives a radius uniform r of 2.0.
            float f6 = 0.04f * f5 * 1.0f;
            int i8 = retain2.width;
            int i9 = retain2.height;
            // min equals 1080 / max(width, height), so size describes the frame scaled until its
            // longer side is 1080. For example, 1920 x 1080 gives 0.5625 and size {1080, 607.5},
            // and 720 x 480 gives 1.5 and size {1080, 720}. The passes themselves still render at
            // the full width and height.
            float min = Math.min(1080.0f / i8, 1080.0f / i9);
            GlFilter unwrap2 = (GlFilter) this.blurHorizontalFilter.getValue();
            app.cache.PooledTexture h4 = j_2.h(this.fboAdapter, i8, i9, unwrap2);
            j_2.m(unwrap2, "1");
            FilterContext context2 = unwrap2.drawer;
            context2.bufferBinder.w(0, retain2);
            CallbackHolder uniforms2 = context2.textureCache;
            uniforms2.setFloatUniform("r", f6);
            float[] fArr = {i8 * min, i9 * min};
            uniforms2.setVectorUniform("size", fArr, 2);
            GlFilter.checkGlError("2");
            j_2.f(unwrap2.getProgram(), "position", unwrap2.vertexBuffer, "3", unwrap2).setAttribute("inputTextureCoordinate", unwrap2.textureBuffer);
            androidx.fragment.app.j_2.n("4", 5, 0, 4, "5", unwrap2, this.fboAdapter);
            // The vertical pass reads h4, the horizontal result, with the same radius and size, so
            // the two directions are applied one after the other.
            GlFilter unwrap3 = (GlFilter) this.blurVerticalFilter.getValue();
            app.cache.GlTexture h5 = j_2.h(this.fboAdapter, i8, i9, unwrap3);
            j_2.m(unwrap3, "1");
            FilterContext context3 = unwrap3.drawer;
            context3.bufferBinder.w(0, h4);
            CallbackHolder uniforms3 = context3.textureCache;
            uniforms3.setFloatUniform("r", f6);
            uniforms3.setVectorUniform("size", new float[]{fArr[0], fArr[1]}, 2);
            GlFilter.checkGlError("2");
            j_2.f(unwrap3.getProgram(), "position", unwrap3.vertexBuffer, "3", unwrap3).setAttribute("inputTextureCoordinate", unwrap3.textureBuffer);
            GlFilter.checkGlError("4");
            GLES20.glDrawArrays(5, 0, 4);
            GlFilter.checkGlError("5");
            unwrap3.getProgram().unbind();
            this.fboAdapter.unbindFramebuffer();
            // h4 and the previous stage texture are released only after their last reader has
            // drawn.
            h4.unref();
            retain2.unref();
            retain2 = h5;
        }
        h_2.d(retain2);
        return retain2;
    }

    /**
     * Copies textureFrame into a new texture of i x i2 through downscaleFilter in a single pass.
     * The input is not released, and the caller unrefs the returned copy once it is finished with
     * it.
     */
    public final app.cache.PooledTexture downscale(int i, int i2, app.cache.GlTexture textureFrame) {
        GlFilter unwrap = (GlFilter) this.downscaleFilter.getValue();
        app.cache.PooledTexture h = j_2.h(this.fboAdapter, i, i2, unwrap);
        j_2.m(unwrap, "1");
        unwrap.drawer.bufferBinder.w(0, textureFrame);
        GlFilter.checkGlError("2");
        j_2.f(unwrap.getProgram(), "position", unwrap.vertexBuffer, "3", unwrap).setAttribute("inputTextureCoordinate", unwrap.textureBuffer);
        androidx.fragment.app.j_2.n("4", 5, 0, 4, "5", unwrap, this.fboAdapter);
        return h;
    }
}
