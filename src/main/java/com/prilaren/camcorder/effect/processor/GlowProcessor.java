/*
 * Adds a glow to a frame, driven by the glow value of a KoEffectModel, using a FilterChain that
 * supplies the filter for each pass. process keeps a current texture that starts as a new
 * reference to the input and is swapped for the final blend once glow is not about zero. The glow
 * is built on a working copy: the chain renders it, three passes process it in turn, and the last
 * pass blends the result with the full-size input. Each intermediate is unreffed as soon as the
 * next pass has drawn from it.
 */
package com.prilaren.camcorder.effect.processor;

import app.billing.CallbackHolder;

import android.opengl.GLES20;

import androidx.fragment.app.j_2;
import com.google.android.gms.internal.ads.yy;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.gl.filter.FilterContext;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.model.effect.params.KoEffectModel;
import com.prilaren.utils.AppMathUtils;

public final class GlowProcessor extends EffectProcessor {
    public final app.cache.TextureCache fboAdapter;
    /**
     * Created on the first call with a non-zero glow and reused afterwards; each call overwrites
     * its intensity and fbo.
     */
    public app.filter.curve.FilterChain glowParams;

    public GlowProcessor(app.cache.TextureCache fboAdapter) {
        super();
        h_2.g(fboAdapter, "fboAdapter");
        this.fboAdapter = fboAdapter;
    }

    @Override
    public app.cache.GlTexture process(int i, int i2, app.cache.GlTexture textureFrame) {
        h_2.g(textureFrame, "input");
        KoEffectModel model = this.model instanceof KoEffectModel ? (KoEffectModel) this.model : null;
        if (model == null) {
            app.cache.GlTexture retain = textureFrame.retain();
            h_2.f(retain, "retain(...)");
            return retain;
        }
        float glow = model.getGlow();
        app.cache.GlTexture retain2 = textureFrame.retain();
        if (!AppMathUtils.isNearlyEqual(glow, 0.0f)) {
            app.filter.curve.FilterChain filterChain = this.glowParams;
            if (filterChain == null) {
                filterChain = new app.filter.curve.FilterChain();
                this.glowParams = filterChain;
            }
            filterChain.intensity = glow;
            app.cache.TextureCache fboAdapter = this.fboAdapter;
            h_2.g(fboAdapter, "fboAdapter");
            app.cache.GlTexture result;
            if (filterChain.intensity == 0.0f) {
                result = textureFrame.retain();
                h_2.f(result, "retain(...)");
            } else {
                // The chain receives the adapter before render is called on it.
                filterChain.fbo = fboAdapter;
                app.cache.PooledTexture render;
                // The glow passes work on a copy limited to 1080 px on the longer side.
                if (Math.max(i, i2) > 1080.0f) {
                    float[] size = AppMathUtils.fitSize(1080.0f, 1080.0f, i * 1.0f / i2);
                    // The fitted size is rounded to whole pixels before the chain renders the
                    // copy.
                    size[0] = (float) Math.rint(size[0]);
                    size[1] = (float) Math.rint(size[1]);
                    render = filterChain.render((int) size[0], (int) size[1], textureFrame);
                } else {
                    render = filterChain.render(i, i2, textureFrame);
                }
                // Every pass up to the final blend runs at this working size, not at i x i2.
                int i3 = render.width;
                int i4 = render.height;
                float f = i3;
                GlFilter glFilter = filterChain.secondaryFilter;
                app.cache.PooledTexture h = j_2.h(fboAdapter, i3, i4, glFilter);
                j_2.m(glFilter, "1");
                FilterContext context = glFilter.drawer;
                context.bufferBinder.w(0, render);
                float intensity = filterChain.intensity;
                // The first pass reads the working copy with strength set to the chain's
                // intensity, and the copy is released right after.
                j_2.f(yy.h(context.textureCache, "strength", intensity, "2", glFilter), "position", glFilter.vertexBuffer, "3", glFilter).setAttribute("inputTextureCoordinate", glFilter.textureBuffer);
                GlFilter.checkGlError("4");
                GLES20.glDrawArrays(5, 0, 4);
                GlFilter.checkGlError("5");
                glFilter.getProgram().unbind();
                fboAdapter.unbindFramebuffer();
                render.unref();
                float[] fArr = {f, i4};
                GlFilter glFilter2 = filterChain.tertiaryFilter;
                app.cache.PooledTexture h2 = j_2.h(fboAdapter, i3, i4, glFilter2);
                j_2.m(glFilter2, "1");
                FilterContext context2 = glFilter2.drawer;
                context2.bufferBinder.w(0, h);
                // stride scales with the working width: a width of 1080 gives 2.0, and 720 gives
                // about 1.33. The tertiary and quaternary passes share both this stride and the
                // same iResolution.
                float f2 = f * 2.0f / 1080;
                CallbackHolder uniforms2 = context2.textureCache;
                uniforms2.setFloatUniform("stride", f2);
                uniforms2.setVectorUniform("iResolution", fArr, 2);
                GlFilter.checkGlError("2");
                j_2.f(glFilter2.getProgram(), "position", glFilter2.vertexBuffer, "3", glFilter2).setAttribute("inputTextureCoordinate", glFilter2.textureBuffer);
                GlFilter.checkGlError("4");
                GLES20.glDrawArrays(5, 0, 4);
                GlFilter.checkGlError("5");
                glFilter2.getProgram().unbind();
                fboAdapter.unbindFramebuffer();
                h.unref();
                GlFilter glFilter3 = filterChain.quaternaryFilter;
                app.cache.PooledTexture h3 = j_2.h(fboAdapter, i3, i4, glFilter3);
                j_2.m(glFilter3, "1");
                FilterContext context3 = glFilter3.drawer;
                // Reads h2, so the quaternary pass is applied on top of the tertiary result.
                context3.bufferBinder.w(0, h2);
                CallbackHolder uniforms3 = context3.textureCache;
                uniforms3.setFloatUniform("stride", f2);
                uniforms3.setVectorUniform("iResolution", fArr, 2);
                GlFilter.checkGlError("2");
                j_2.f(glFilter3.getProgram(), "position", glFilter3.vertexBuffer, "3", glFilter3).setAttribute("inputTextureCoordinate", glFilter3.textureBuffer);
                GlFilter.checkGlError("4");
                GLES20.glDrawArrays(5, 0, 4);
                GlFilter.checkGlError("5");
                glFilter3.getProgram().unbind();
                fboAdapter.unbindFramebuffer();
                h2.unref();
                GlFilter glFilter4 = filterChain.quinaryFilter;
                // The final pass renders at the full i x i2 size, so the result matches the frame
                // size even though the glow was built on the working copy.
                result = j_2.h(fboAdapter, i, i2, glFilter4);
                j_2.m(glFilter4, "1");
                FilterContext context4 = glFilter4.drawer;
                context4.bufferBinder.w(0, textureFrame);
                context4.bufferBinder.w(1, h3);
                // The blend weight is 80 percent of intensity, so a glow of 1.0 sets param to 0.8.
                float param = filterChain.intensity * 0.8f;
                j_2.f(yy.h(context4.textureCache, "param", param, "2", glFilter4), "position", glFilter4.vertexBuffer, "3", glFilter4).setAttribute("inputTextureCoordinate", glFilter4.textureBuffer);
                GlFilter.checkGlError("4");
                GLES20.glDrawArrays(5, 0, 4);
                GlFilter.checkGlError("5");
                glFilter4.getProgram().unbind();
                fboAdapter.unbindFramebuffer();
                h3.unref();
            }
            // The starting reference is released only when a new result replaces it; with glow
            // near zero it is returned as is.
            retain2.unref();
            retain2 = result;
        }
        h_2.d(retain2);
        return retain2;
    }
}
