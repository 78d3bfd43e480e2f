/*
 * Builds a colored glow in four GPU passes and blends it over the frame. The model's diffusion
 * picks a layer density that sets a downscale factor. A threshold pass writes the input into a
 * small texture, two rounds of blurFilterY followed by blurFilterX spread it, and a blend pass
 * draws the glow and the original into a full-size texture. Intermediate pooled textures are
 * obtained from fboAdapter and recycled back to it in a fixed order, and only the final one is
 * returned to the caller.
 */
package com.prilaren.camcorder.effect.processor;

import android.opengl.GLES20;
import android.util.Size;

import androidx.fragment.app.j_2;
import com.android.billingclient.api.f0_2;
import com.google.android.gms.internal.ads.yy;
import com.google.android.gms.internal.measurement.b5_2;
import com.prilaren.camcorder.gl.filter.FilterContext;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.model.effect.params.DVEHuiGuangModel;
import lazy.LazyValue;
import app.cache.TextureCache;
import app.cache.PooledTexture;
import app.cache.GlTexture;
import app.billing.CallbackHolder;

public final class GlowEffectProcessor2 extends EffectProcessor {

    public final TextureCache fboAdapter;

    public final LazyValue thresholdFilter;
    public final LazyValue blurFilterX;
    public final LazyValue blurFilterY;
    public final LazyValue blendFilter;

    public GlowEffectProcessor2(TextureCache fboAdapter) {
        this.fboAdapter = fboAdapter;

        thresholdFilter = lazyFilter("743945414751d185106075795281d82d");
        blendFilter = lazyFilter("df49f1210890861d43bee72599a59001");
        blurFilterX = lazyFilter("ed275a4d31689281975c0dd887805064");
        blurFilterY = lazyFilter("950a04285a6ea7c77efe7ea97775144b");
    }

    @Override
    public final GlTexture process(int bottomWidth, int bottomHeight, GlTexture textureFrame) {
        // Models of any other type leave the frame as it is, returned through retain.
        DVEHuiGuangModel m = model instanceof DVEHuiGuangModel ? (DVEHuiGuangModel) this.model : null;
        if (m == null) {
            return textureFrame.retain();
        }

        // ------------- 光照第一步，清理 start ------------
        float realDiffusion = m.getRealDiffusion();

        float[] layerDensities = new float[]{
                2, 4.5f, 8, 15.5f
        };
        float[] diffusions = new float[]{1f, 2f, 3f, 4f};
        // 判断是几第几层
        int index = 0;
        // Walks from the highest level down and keeps the largest j whose diffusion is below
        // realDiffusion; if none is (realDiffusion ≤ 1), index stays 0. For example, 3.5 selects
        // index 2 and density 8, while exactly 3 selects index 1 and density 4.5 because the test
        // is strict.
        for (int j = diffusions.length - 1; j > -1; j -= 1) {
            if (!(diffusions[j] < realDiffusion)) {
                continue;
            }
            index = j;
            break;
        }
        float layerDensity = layerDensities[index];

        float baseD = 1000f;
        // 卷积核的参考，决定了模糊扩散的范围尺度
        float kernelMap = Math.max(bottomWidth, bottomHeight) * layerDensity / baseD;
        // 0.5 ～ 图
        kernelMap = Math.min(kernelMap, 0.5f * Math.min(bottomWidth, bottomHeight));
        // For 1920x1080 with density 8 the kernel is 1920 × 8 / 1000 = 15.36, under the cap of 0.5
        // × 1080 = 540. The 0.5 floor keeps the divisions below from exceeding twice the frame
        // size.
        kernelMap = Math.max(kernelMap, 0.5f);

        // The glow texture size is the frame divided by the kernel, passed through f0_2.m; for the
        // 15.36 example the quotients are 1920 / 15.36 = 125 and 1080 / 15.36 = 70.3125.
        int oShadowIndex = f0_2.m(bottomWidth / kernelMap);
        int oShadowIndex2 = f0_2.m(bottomHeight / kernelMap);
        // 缩放
        Size clearGlowResolution = new Size(oShadowIndex, oShadowIndex2);
        // ------------- 光照第一步，清理 end ------------


        // ------------- 光照第二步，提亮 start ------------
        GlTexture fullInput = textureFrame.retain();
        // The threshold pass renders at the reduced size, so whenever the kernel exceeds 1 the
        // blur passes below work on fewer pixels than the frame has.
        PooledTexture clearGlow = fboAdapter.obtain(clearGlowResolution.getWidth(), clearGlowResolution.getHeight());
        fboAdapter.bind(clearGlow);
        {
            GlFilter filter = (GlFilter) thresholdFilter.getValue();
            j_2.m(filter, "1");
            FilterContext context = filter.drawer;
            b5_2 textures = context.bufferBinder;
            textures.w(0, fullInput);
            /**
             * uniform float uTi;
             *                     uniform float uTa;
             *                     uniform vec3 uColor;
             *                     uniform float uAlpha;
             */
            CallbackHolder uniforms = context.textureCache;
            uniforms.setFloatUniform("uTa", m.getMaxThreshold());
            uniforms.setFloatUniform("uTi", m.getMinThreshold());
            uniforms.setVectorUniform("uColor", new float[]{m.getRed(), m.getGreen(), m.getBlue()}, 3);
            j_2.f(yy.h(uniforms, "uAlpha", 1f, "2", filter), "position", filter.vertexBuffer, "3", filter)
                    .setAttribute("inputTextureCoordinate", filter.textureBuffer);
            GlFilter.checkGlError("4");
            // 5 即 GL_TRIANGLE_STRIP
            GLES20.glDrawArrays(5, 0, 4);
            GlFilter.checkGlError("5");
            filter.getProgram().unbind();

        }
        fboAdapter.unbind();
        // ------------- 光照第二步，提亮 end ------------
        float renderR = m.getRealDiffusion();
        // 扩散等级下限为3
        float renderR2 = renderR;
        if (renderR2 < 3) {
            renderR2 = 3;
        }
        // Sigma is 0.9 times the clamped diffusion: 2 is raised to 3 and gives 2.7, while 5 gives
        // 4.5. Both blur filters in both rounds use this value.
        float sigmaM = 0.9f * renderR2;
        // 两次模糊循环
        for (int k = 0; k < 2; k++) {
            // ------------- 光照第三步，模糊 start ------------
            final PooledTexture hBlur = fboAdapter.obtain(clearGlowResolution.getWidth(), clearGlowResolution.getHeight());
            // Each round draws clearGlow into hBlur with blurFilterY, then draws hBlur into a
            // fresh clearGlow with blurFilterX, so after the loop clearGlow holds the result of
            // both rounds.
            fboAdapter.bind(hBlur);
            {
                GlFilter filter = (GlFilter) blurFilterY.getValue();
                j_2.m(filter, "1");
                FilterContext context = filter.drawer;
                context.bufferBinder.w(0, clearGlow);

                CallbackHolder uniforms = context.textureCache;
                uniforms.setVectorUniform("size", new float[]{clearGlowResolution.getWidth(), clearGlowResolution.getHeight()}, 2);
                j_2.f(yy.h(uniforms, "sigma", sigmaM, "2", filter), "position", filter.vertexBuffer, "3", filter)
                        .setAttribute("inputTextureCoordinate", filter.textureBuffer);
                GlFilter.checkGlError("4");
                GLES20.glDrawArrays(5, 0, 4);
                GlFilter.checkGlError("5");
                filter.getProgram().unbind();
            }
            fboAdapter.unbind();

            {
                // The old clearGlow is recycled only after the blurFilterY draw has sampled it. It
                // is replaced by a newly obtained texture of the same size rather than being drawn
                // into again.
                fboAdapter.recycle(clearGlow);
                clearGlow = fboAdapter.obtain(clearGlowResolution.getWidth(), clearGlowResolution.getHeight());
                fboAdapter.bind(clearGlow);
                GlFilter filter = (GlFilter) blurFilterX.getValue();
                j_2.m(filter, "1");
                FilterContext context = filter.drawer;
                context.bufferBinder.w(0, hBlur);
                CallbackHolder uniforms = context.textureCache;
                uniforms.setVectorUniform("size", new float[]{clearGlowResolution.getWidth(), clearGlowResolution.getHeight()}, 2);
                j_2.f(yy.h(uniforms, "sigma", sigmaM, "2", filter), "position", filter.vertexBuffer, "3", filter)
                        .setAttribute("inputTextureCoordinate", filter.textureBuffer);
                GlFilter.checkGlError("4");
                GLES20.glDrawArrays(5, 0, 4);
                GlFilter.checkGlError("5");
                filter.getProgram().unbind();
            }
            fboAdapter.unbind();
            // hBlur is recycled once the blurFilterX pass has read it, so each round returns its
            // temporary texture to the pool.
            fboAdapter.recycle(hBlur);
            // ------------- 光照第三步，模糊 end ------------
        }

        // ------------- 光照第四步，写回 start ------------
        {
            // The output is full frame size even though the glow is small; the blend filter takes
            // the glow as texture 0 and the retained input as texture 1.
            PooledTexture fbo = fboAdapter.obtain(bottomWidth, bottomHeight);
            fboAdapter.bind(fbo);
            GlFilter filter = (GlFilter) blendFilter.getValue();
            j_2.m(filter, "1");
            FilterContext context = filter.drawer;
            context.bufferBinder.w(0, clearGlow);
            context.bufferBinder.w(1, fullInput);

            CallbackHolder uniforms = context.textureCache;
            uniforms.setFloatUniform("uPower", m.getIntensity());
            // uReserveAlpha is the complement of the model alpha, so an alpha of 0.3 sends 0.7.
            uniforms.setFloatUniform("uReserveAlpha", 1f - m.getAlpha());
            uniforms.setVectorUniform("uColor", new float[]{m.getRed(), m.getGreen(), m.getBlue()}, 3);
            GlFilter.checkGlError("2");
            j_2.f(filter.getProgram(), "position", filter.vertexBuffer, "3", filter)
                    .setAttribute("inputTextureCoordinate", filter.textureBuffer);
            GlFilter.checkGlError("4");
            GLES20.glDrawArrays(5, 0, 4);
            GlFilter.checkGlError("5");
            filter.getProgram().unbind();

            fboAdapter.unbind();
            // Both the final glow and the retained input go back to the pool here, and fbo is the
            // only texture that leaves this method.
            fboAdapter.recycle(clearGlow);
            fboAdapter.recycle(fullInput);
            return fbo;
        }
        // ------------- 光照第四步，写回 end ------------
    }
}
