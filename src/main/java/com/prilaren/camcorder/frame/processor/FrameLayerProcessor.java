/*
 * Composites a layer's own texture over the input frame. The layer is looked up in the resource
 * manager by the model's layer name. Its texture is drawn with the layer's vertex coordinates into
 * a pooled texture, and a blend program picked by the layer's z-order then mixes that with the
 * input at the layer's alpha into a second pooled texture. A missing model or a missing resource
 * passes the input through with an added reference.
 */
package com.prilaren.camcorder.frame.processor;

import androidx.fragment.app.j_2;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.effect.processor.EffectProcessor;
import com.prilaren.camcorder.frame.FrameRenderable;
import com.prilaren.camcorder.frame.FrameResourceManager;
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

public final class FrameLayerProcessor extends EffectProcessor {
    public final TextureCache fboAdapter;
    public final FrameResourceManager resources;

    public final LazyValue filter;

    public FrameLayerProcessor(TextureCache fboAdapter, FrameResourceManager resources) {
        h_2.g(fboAdapter, "fboAdapter");
        h_2.g(resources, "resources");
        this.fboAdapter = fboAdapter;
        this.resources = resources;

        this.filter = lazyFilter("e76b0837c263cd9b5ab63ec72261b305");
    }

    /**
     * The width and height arguments are not used; both pooled textures take the input texture's
     * size.
     */
    @Override
    public final GlTexture process(int width, int height, GlTexture glTexture) {
        h_2.g(glTexture, "input");
        CameraFrameRenderLayer cameraFrameRenderLayer = (CameraFrameRenderLayer) this.model;
        if (cameraFrameRenderLayer == null) {
            GlTexture retained = glTexture.ref();
            h_2.f(retained, "retain(...)");
            return retained;
        }
        String layerName = cameraFrameRenderLayer.layerName();
        FrameResourceManager resources = this.resources;
        resources.getClass();
        h_2.g(layerName, "id");
        // A layer name with no registered renderable is handled the same way as having no model.
        FrameRenderable renderable = (FrameRenderable) resources.resources.get(layerName);
        if (renderable == null) {
            GlTexture retained = glTexture.ref();
            h_2.f(retained, "retain(...)");
            return retained;
        }
        float[] coords = renderable.getCoords();
        TextureCache fboAdapter = this.fboAdapter;
        PooledTexture layerTexture = fboAdapter.obtain(glTexture.width, glTexture.height);
        // Attaching layerTexture first makes the following draw land in it.
        fboAdapter.attachTexture(layerTexture);

        LazyValue lazyValue = this.filter;
        GlFilter glfilter = (GlFilter) lazyValue.getValue();
        FloatBuffer createFloatBuffer = GlBufferUtil.createFloatBuffer(coords);
        h_2.f(createFloatBuffer, "createFloatBuffer(...)");
        FloatBuffer defaultCoords = GlBufferUtil.DEFAULT_COORDS;
        h_2.f(defaultCoords, "coords");

        // The renderable's coordinates become the vertex buffer, placing the layer within the
        // frame, while texture coordinates stay at DEFAULT_COORDS.
        glfilter.vertexBuffer = createFloatBuffer;
        glfilter.textureBuffer = defaultCoords;

        GlFilter glfilter1 = (GlFilter) lazyValue.getValue();
        String s = "1";
        j_2.m(glfilter1, s);
        FilterContext filterContext = glfilter1.drawer;
        filterContext.filter.getClass();
        // Clearing before the single draw means the parts of layerTexture outside the layer's quad
        // hold the clear value rather than whatever the pooled texture held before.
        GlFilter.clearScreen();
        GlTexture tex = renderable.getTexture();
        filterContext.bufferBinder.w(0, tex);
        GlFilter.checkGlError("2");
        j_2.f(glfilter1.getProgram(), "position", glfilter1.vertexBuffer, "3", glfilter1).setAttribute("inputTextureCoordinate", glfilter1.textureBuffer);
        j_2.n("4", 5, 0, 4, "5", glfilter1, fboAdapter);

        ProgramCache programCache = this.glContext;
        if (programCache == null) {
            h_2.F("effectSharing");
            throw null;
        }
        // The z-order selects the blend program, whose draw takes the alpha, the input texture
        // first and the layer texture second.
        BlendFilter filter = programCache.getProgram(renderable.getZOrder());
        PooledTexture output = fboAdapter.obtain(glTexture.width, glTexture.height);

        fboAdapter.attachTexture(output);
        filter.draw(renderable.getAlpha(), glTexture.texture, layerTexture.texture);
        // layerTexture is needed only for the blend, so it is released to fboAdapter right after;
        // output is returned and owned by the caller.
        fboAdapter.unbindFramebuffer();
        fboAdapter.release(layerTexture);

        return output;
    }
}
