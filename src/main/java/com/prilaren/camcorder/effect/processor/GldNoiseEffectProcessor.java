/*
 * Adds animated noise in two passes when the model is a CCDGLDNoiseEffectModel. A noise shader
 * first renders into a reduced-size texture, timed by the "env_time" extra. A BlendFilter then
 * mixes that noise with the input into a full-size texture that the caller receives and must
 * unref. The small noise texture goes back to the cache before returning. Any other model gets
 * input.ref() back unchanged.
 */
package com.prilaren.camcorder.effect.processor;

import android.opengl.GLES20;

import app.cache.TextureCache;
import app.cache.PooledTexture;
import app.cache.GlTexture;
import com.google.android.gms.internal.measurement.m6_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.gl.filter.FilterContext;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.model.effect.params.CCDGLDNoiseEffectModel;
import app.gpu.filter.BlendFilter;
import lazy.Lazy;
import lazy.LazyValue;
import app.billing.CallbackHolder;

public final class GldNoiseEffectProcessor extends EffectProcessor {
    public final TextureCache fboAdapter;
    public final Lazy noiseFilter$delegate;
    public final LazyValue noiseRenderer$delegate;

    public GldNoiseEffectProcessor(TextureCache fboAdapter) {
        h_2.g(fboAdapter, "fboAdapter");
        this.fboAdapter = fboAdapter;
        this.noiseFilter$delegate = this.lazyFilter("27226578b16027ca53421fdc2b19e7ee");
        this.noiseRenderer$delegate = m6_2.v(new SharedEffectParamsProvider(this));
    }

    @Override
    public final GlTexture process(int inWidth, int inHeight, GlTexture input) {
        GlTexture ref;
        h_2.g(input, "input");
        Object model = this.model;
        CCDGLDNoiseEffectModel model1 = model instanceof CCDGLDNoiseEffectModel ? (CCDGLDNoiseEffectModel)model : null;
        if(model1 == null) {
            ref = input.ref();
            h_2.f(ref, "retain(...)");
        } else {
            // The noise is rendered at a reduced size: a quarter for photos, half otherwise.
            int scale = h_2.a(this.extras.get("is_photo"), Boolean.TRUE) ? 4 : 2;
            // Integer division truncates, so a 1920 by 1080 video frame gives a 960 by 540 noise
            // target.
            int  w = inWidth/scale;
            int h = inHeight/scale;
            PooledTexture fbt;
            TextureCache foi;
            GlFilter fi = (GlFilter)this.noiseFilter$delegate.getValue();
            TextureCache fb = this.fboAdapter;
            PooledTexture frame = androidx.fragment.app.j_2.h(fb, w, h, fi);
            androidx.fragment.app.j_2.m(fi, "1");
            FilterContext gt = fi.drawer;
            gt.bufferBinder.w(0, input);
            Long mKey = (Long) this.extras.get("env_time");
            // Time repeats every 1000 units of env_time: 12345 gives 0.345, and a missing value
            // gives 0.
            float i = (mKey != null ? mKey : 0L) % 1000L / 1000.0f;
            CallbackHolder callbackHolder = gt.textureCache;
            callbackHolder.setFloatUniform("time", i);
            // This uses float division, so an odd width such as 1921 at scale 2 reports 960.5
            // while the target is 960 wide.
            callbackHolder.setVectorUniform("resolution", new float[]{inWidth / (float) scale, inHeight / (float) scale}, 2);
            GlFilter.checkGlError("2");
            androidx.fragment.app.j_2.f(fi.getProgram(), "position", fi.vertexBuffer, "3", fi).setAttribute("inputTextureCoordinate", fi.textureBuffer);
            GlFilter.checkGlError("4");
            GLES20.glDrawArrays(5, 0, 4);
            GlFilter.checkGlError("5");
            fi.getProgram().unbind();

            // The noise target is unbound before the full-size output is attached for the blend
            // pass.
            fb.unbindFramebuffer();
            foi = fb;
            // The blend output is full size, and its weight is 30 percent of intensity; for
            // example, intensity 1.0 gives 0.3.
            fbt = foi.obtain(inWidth, inHeight);
            foi.attachTexture(fbt);
            ((BlendFilter) this.noiseRenderer$delegate.getValue()).draw(model1.getIntensity() * 0.3f, input.texture, frame.texture);
            foi.unbindFramebuffer();
            // Only the blended fbt leaves this method; the small noise frame is returned to the
            // cache.
            foi.release(frame);
            ref = fbt;
        }
        return ref;
    }

}
