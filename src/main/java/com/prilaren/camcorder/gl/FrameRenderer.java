/*
 * Renders one preview frame at a given time. The effect source is seeked, an offscreen frame
 * buffer sized from the media metadata is created on first use, and the overlay renderer draws
 * into it. When an edit controller is attached, that buffer's texture goes through a lazily built
 * filter chain. The result is then drawn with the controller's blur filter onto the screen frame
 * buffer, or onto whatever target is bound when none is given. The frame buffer lives on the
 * engine, while the wrapped output texture, the overlay and the area stay here and are reused
 * across calls.
 */
package com.prilaren.camcorder.gl;

import android.opengl.GLES20;

import blur.GaussianBlurFilter;
import app.cache.GlTexture;
import app.cache.TextureCache;
import chain.FilterChain;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.edit.controller.CameraPreviewController;
import com.prilaren.camcorder.edit.controller.ControllerRef;
import com.prilaren.camcorder.frame.FrameEffectRenderer;
import com.prilaren.vavcomposition.utils.entity.AreaF;
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;
import app.effect2.BoundsFilter;
import app.effect2.FlipVerticalFilter;
import app.gl.fbpool.Tex2DFBPool;
import app.gl.FrameBuffer;
import app.gl.ScreenFrameBuffer;
import app.pass.FrameRequest;
import app.pass.PassOutput;
import app.effect3.EffectPipeline;

public final class FrameRenderer {

    /**
     * Wraps the engine frame buffer's texture; it is built once on the first render and reused
     * afterwards.
     */
    public GlTexture outputTexture;
    public Tex2DFBPool timeline;
    public player.render.FrameRenderer effect;
    public app.video.render.FrameRenderer overlay;
    public final VideoEngine engine;
    /**
     * Reused each frame and resized to the frame buffer's dimensions before the overlay draws.
     */
    public final AreaF area;

    public FrameRenderer(VideoEngine videoEngine) {
        AreaF areaF;

        this.engine = videoEngine;
        areaF = new AreaF();
        this.area = areaF;
    }

    public final void render(ScreenFrameBuffer screenFrameBuffer, long timeUs) {
        player.render.FrameRenderer frameSource = this.effect;
        if (frameSource != null) {
            frameSource.seekTo(timeUs);
        }
        VideoEngine engine = this.engine;
        // Created once from the metadata size, so later frames keep that size.
        if (engine.frameSize == null) {
            MediaMetadata metadata = engine.metadata;
            engine.frameSize = FrameBuffer.createWithTexture(metadata.width, metadata.height);
        }
        FrameBuffer frameSize = engine.frameSize;
        h_2.d(frameSize);
        float width = frameSize.getWidth();
        FrameBuffer frameSize2 = engine.frameSize;
        h_2.d(frameSize2);
        float height = frameSize2.getHeight();
        AreaF area = this.area;
        area.w = width;
        area.h = height;
        area.update();
        app.video.render.FrameRenderer overlayRenderer = this.overlay;
        // The initialized flag makes init run only on the first render that finds an overlay.
        if (overlayRenderer != null && !overlayRenderer.initialized) {
            overlayRenderer.initialized = true;
            overlayRenderer.init();
        }
        app.video.render.FrameRenderer overlayRenderer2 = this.overlay;
        if (overlayRenderer2 != null) {
            overlayRenderer2.render(engine.frameSize, area);
        }
        if (this.outputTexture == null) {
            FrameBuffer frameBuffer = engine.frameSize;
            h_2.d(frameBuffer);
            int textureId = frameBuffer.attachedTexture.texId[0];
            FrameBuffer frameBuffer2 = engine.frameSize;
            h_2.d(frameBuffer2);
            int width2 = frameBuffer2.getWidth();
            FrameBuffer frameBuffer3 = engine.frameSize;
            h_2.d(frameBuffer3);
            this.outputTexture = GlTexture.create(textureId, width2, frameBuffer3.getHeight());
        }
        ControllerRef controllerRef = engine.editController;
        if (controllerRef != null) {
            GlTexture glTexture = this.outputTexture;
            CameraPreviewController controller = controllerRef.controller;
            if (controller.overlay == null) {
                controller.overlay = new TextureCache();
            }
            // Built once per controller by nesting the bounds filter, effect pipeline, frame
            // effect renderer and vertical flip as chains of pairs, all sharing the controller's
            // texture cache.
            if (controller.textureSource == null) {
                TextureCache textureCache = controller.overlay;
                if (textureCache != null) {
                    BoundsFilter boundsFilter = new BoundsFilter(textureCache);
                    EffectPipeline effectPipeline = new EffectPipeline(textureCache);
                    FilterChain chain = new FilterChain(boundsFilter, effectPipeline);
                    FrameEffectRenderer frameEffectRenderer = new FrameEffectRenderer(textureCache);
                    FilterChain chainWithFrame = new FilterChain(chain, frameEffectRenderer);
                    FlipVerticalFilter flipFilter = new FlipVerticalFilter(textureCache);
                    controller.textureSource = new FilterChain(chainWithFrame, flipFilter);
                }
            }
            if (controller.trackInfo == null) {
                controller.trackInfo = new GaussianBlurFilter();
            }
            if (glTexture != null) {
                CameraPreviewController.runOnRenderThread(controller);
                // The texture gains a reference before entering the chain; the same texture serves
                // as both request inputs, with its own width and height.
                glTexture.ref();
                int textureWidth = glTexture.width;
                int textureHeight = glTexture.height;
                FrameRequest request = new FrameRequest(glTexture, glTexture, textureWidth, textureHeight);
                // The controller's timestamp is exposed to the filters under the env_time key.
                request.args.put("env_time", controller.timestamp);
                FilterChain filterNode = controller.textureSource;
                h_2.d(filterNode);
                PassOutput passOutput = filterNode.apply(request);
                // A screen frame buffer is bound and later unbound only when one is supplied;
                // otherwise drawing goes to whatever target is current.
                if (screenFrameBuffer != null) {
                    screenFrameBuffer.bind2();
                }
                float[] fArr = controller.clearColor;
                // Alpha is forced to 1 whatever clearColor holds, and the viewport covers the
                // controller's width and height, not the frame buffer's.
                GLES20.glClearColor(fArr[0], fArr[1], fArr[2], 1.0f);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                GLES20.glViewport(0, 0, controller.width, controller.height);
                GaussianBlurFilter gaussianBlurFilter = controller.trackInfo;
                h_2.d(gaussianBlurFilter);
                GaussianBlurFilter.renderTexture$default(gaussianBlurFilter, passOutput.getTexture(), null, 28);
                // Released only after the blur filter has drawn its texture.
                passOutput.release();
                if (screenFrameBuffer != null) {
                    screenFrameBuffer.unbind();
                }
            }
        }
    }
}
