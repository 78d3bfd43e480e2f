/*
 * Applies a frame overlay through a FrameEffectRenderer held in a LazyValue, which is built from a
 * RenderJobTask that receives this processor. process passes the frame through unchanged unless
 * the model is a DefaultFrameModel. For that model it puts the retained frame, the original frame,
 * the size and the processor's extras into a FrameRequest, and returns the texture of the
 * renderer's result. releaseFilters frees the base filters first, then the renderer.
 */
package com.prilaren.camcorder.effect.processor;

import com.google.android.gms.internal.measurement.m6_2;
import com.prilaren.camcorder.frame.FrameEffectRenderer;
import com.prilaren.camcorder.model.effect.params.DefaultFrameModel;
import lazy.LazyValue;
import app.cache.TextureCache;
import app.cache.GlTexture;
import app.pass.FrameRequest;

public final class DefaultFrameEffectProcessor extends EffectProcessor {

    public final LazyValue frameRenderer;

    public final TextureCache fboAdapter;

    public DefaultFrameEffectProcessor(TextureCache fboAdapter) {
        this.fboAdapter = fboAdapter;

        frameRenderer = m6_2.v(new RenderJobTask(this));
    }

    @Override
    public final void releaseFilters() {
        super.releaseFilters();

        ((FrameEffectRenderer) frameRenderer.getValue()).release();
    }

    @Override
    public final GlTexture process(int bottomWidth, int bottomHeight, GlTexture textureFrame) {
        DefaultFrameModel m = model instanceof DefaultFrameModel ? (DefaultFrameModel) model : null;
        if (m == null) {
            return textureFrame.retain();
        }

        FrameEffectRenderer h = (FrameEffectRenderer) frameRenderer.getValue();

        GlTexture input = textureFrame.retain();
        FrameRequest request = new FrameRequest(
                input, textureFrame, bottomWidth, bottomHeight
        );
        // Every entry of extras is copied into the request params, so the renderer sees the same
        // keys this processor holds.
        request.params.putAll(this.extras);

        return h.apply(request).getTexture();
    }
}
