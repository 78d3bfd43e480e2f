/*
 * Overlays a video frame source onto the input frame. The renderable is found by the model's layer
 * name, and the processor only proceeds when it is a VideoFrameSource whose texture field is not
 * -1. That texture is drawn at the source's coordinates into a pooled texture, then blended over
 * the input with the z-order's blend program and the source's alpha into a second pooled texture,
 * which is returned to the caller. Every other case returns the input with an added reference.
 */
package com.prilaren.camcorder.frame.processor;

import androidx.fragment.app.j_2;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.effect.processor.EffectProcessor;
import com.prilaren.camcorder.frame.FrameRenderable;
import com.prilaren.camcorder.frame.FrameResourceManager;
import com.prilaren.camcorder.frame.VideoFrameSource;
import com.prilaren.camcorder.gl.filter.FilterContext;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.model.frame.CameraFrameRenderLayer;
import app.cache.GlTexture;
import app.cache.PooledTexture;
import app.cache.TextureCache;
import app.gl.util.GlBufferUtil;
import app.gpu.filter.BlendFilter;
import app.shader.ProgramCache;
import lazy.LazyValue;

import java.nio.FloatBuffer;

public final class ImageFrameProcessor extends EffectProcessor {
    public final TextureCache fboAdapter;
    public final FrameResourceManager resources;

    public final LazyValue filter;

    public ImageFrameProcessor(TextureCache fboAdapter, FrameResourceManager resources) {
        h_2.g(fboAdapter, "fboAdapter");
        h_2.g(resources, "resources");
        this.fboAdapter = fboAdapter;
        this.resources = resources;

        this.filter = lazyFilter("e76b0837c263cd9b5ab63ec72261b305");
    }

    /**
     * The width and height arguments go unused; both pooled textures match the input texture's
     * size.
     */
    @Override
    public final GlTexture process(int width, int height, GlTexture glTexture) {
        FrameRenderable renderable;
        h_2.g(glTexture, "input");
        CameraFrameRenderLayer cameraFrameRenderLayer = (CameraFrameRenderLayer) this.model;
        VideoFrameSource imageFrameRenderable = null;
        if (cameraFrameRenderLayer != null) {
            String layerName = cameraFrameRenderLayer.layerName();
            FrameResourceManager resources = this.resources;
            resources.getClass();
            h_2.g(layerName, "id");
            renderable = (FrameRenderable) resources.resources.get(layerName);
        } else {
            renderable = null;
        }
        // instanceof is false for null, so a null model, an unknown layer name and a renderable of
        // another type all end in the same pass-through below.
        if (renderable instanceof VideoFrameSource) {
            imageFrameRenderable = (VideoFrameSource) renderable;
        }
        if (imageFrameRenderable == null) {
            GlTexture retained = glTexture.ref();
            h_2.f(retained, "retain(...)");
            return retained;
        }
        GlTexture glTexture2 = imageFrameRenderable.getTexture();
        // A texture field of -1 is checked before any pooled texture is obtained, so this
        // pass-through takes nothing from the cache.
        if (glTexture2.texture == -1) {
            GlTexture retained = glTexture.ref();
            h_2.f(retained, "retain(...)");
            return retained;
        }
        TextureCache fboAdapter = this.fboAdapter;
        // The video frame is drawn here first, after a clear, using the source's coordinates as
        // vertices and DEFAULT_COORDS as texture coordinates.
        PooledTexture layerTexture = fboAdapter.obtain(glTexture.width, glTexture.height);
        fboAdapter.attachTexture(layerTexture);

        float[] coords = imageFrameRenderable.getCoords();

        LazyValue lazyValue = this.filter;
        GlFilter glfilter = (GlFilter) lazyValue.getValue();
        FloatBuffer createFloatBuffer = GlBufferUtil.createFloatBuffer(coords);
        h_2.f(createFloatBuffer, "createFloatBuffer(...)");
        FloatBuffer defaultCoords = GlBufferUtil.DEFAULT_COORDS;
        h_2.f(defaultCoords, "coords");
        glfilter.vertexBuffer = createFloatBuffer;
        glfilter.textureBuffer = defaultCoords;

        GlFilter glfilter1 = (GlFilter) lazyValue.getValue();
        String s = "1";
        j_2.m(glfilter1, s);
        FilterContext filterContext = glfilter1.drawer;
        filterContext.filter.getClass();
        GlFilter.clearScreen();
        filterContext.bufferBinder.w(0, glTexture2);
        GlFilter.checkGlError("2");
        j_2.f(glfilter1.getProgram(), "position", glfilter1.vertexBuffer, "3", glfilter1).setAttribute("inputTextureCoordinate", glfilter1.textureBuffer);
        j_2.n("4", 5, 0, 4, "5", glfilter1, fboAdapter);

        // The blend cannot run without glContext, so when it is missing the call ends in a throw
        // instead of returning.
        ProgramCache programCache = this.glContext;
        if (programCache == null) {
            h_2.F("effectSharing");
            throw null;
        }
        BlendFilter filter = programCache.getProgram(imageFrameRenderable.getZOrder());
        PooledTexture output = fboAdapter.obtain(glTexture.width, glTexture.height);

        fboAdapter.attachTexture(output);
        // The input's texture goes in as the first texture and the video layer as the second,
        // blended at the source's alpha.
        filter.draw(imageFrameRenderable.getAlpha(), glTexture.texture, layerTexture.texture);
        fboAdapter.unbindFramebuffer();
        // layerTexture is released to the cache after unbinding, leaving only output, which the
        // caller owns.
        fboAdapter.release(layerTexture);

        return output;
    }
}
