/*
 * Resizes a frame to a length limit when the current model is a LengthLimitedEffectModel. Mode 1
 * shrinks the frame so its longer side equals the length; any other mode enlarges it so its
 * shorter side reaches the length. When no resize is needed, or the model is of another type, the
 * input comes back with retain. Otherwise the input is drawn into the texture obtained from j_2.h
 * at the scaled size, which is returned.
 */
package com.prilaren.camcorder.effect.processor;

import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.model.effect.params.LengthLimitedEffectModel;

import lazy.LazyValue;
import app.cache.TextureCache;
import app.cache.PooledTexture;
import app.cache.GlTexture;

public final class LengthLimitEffectProcessor extends EffectProcessor {

    public final TextureCache fboAdapter;
    public final LazyValue filterHolder = lazyVertexFilter(
            "598e6956bfeb3d74739f99605a798ee9",
            "e72327e2d3b474650c922484c62fb0ed");

    public LengthLimitEffectProcessor(TextureCache fboAdapter) {
        this.fboAdapter = fboAdapter;
    }

    @Override
    public final GlTexture process(int width, int height, GlTexture input) {

        LengthLimitedEffectModel param = model instanceof LengthLimitedEffectModel
                ? (LengthLimitedEffectModel) model : null;
        if (param == null) {
            return input.retain();
        }

        int scaledWidth;
        int scaledHeight;

        if (param.getMode() == 1) {
            // Example: a 1920x1080 frame with length 1280 gives a ratio of 1.5, so the sizes
            // passed to f0_2.m are 1280 and 720.
            float actualRatio = (float) Math.max(width, height) / param.getLength();

            if (actualRatio > 1) {
                scaledWidth = com.android.billingclient.api.f0_2.m(width / actualRatio);
                scaledHeight = com.android.billingclient.api.f0_2.m(height / actualRatio);
            } else {
                // A ratio of 1 or below means the longer side is already within the limit, so the
                // frame is passed through.
                return input.retain();
            }
        } else {
            // Example: a 1280x720 frame with length 1080 gives a ratio of 1.5, so the sizes passed
            // to f0_2.m are 1920 and 1080; this mode only ever enlarges.
            float actualRatio = param.getLength() / (float) Math.min(width, height);

            if (actualRatio > 1) {
                scaledWidth = com.android.billingclient.api.f0_2.m(width * actualRatio);
                scaledHeight = com.android.billingclient.api.f0_2.m(height * actualRatio);
            } else {
                return input.retain();
            }
        }

        GlFilter filter = (GlFilter) filterHolder.getValue();
        PooledTexture fbo = androidx.fragment.app.j_2.h(fboAdapter, scaledWidth, scaledHeight, filter);
        androidx.fragment.app.j_2.m(filter, "1");

        filter.drawer.bufferBinder.w(0, input);

        GlFilter.checkGlError("2");

        androidx.fragment.app.j_2.f(filter.getProgram(), "position", filter.vertexBuffer, "3", filter)
                .setAttribute("inputTextureCoordinate", filter.textureBuffer);

        androidx.fragment.app.j_2.n("4", 5, 0, 4, "5", filter, fboAdapter);

        return fbo;
    }
}
