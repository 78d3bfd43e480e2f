/*
 * Holds five GlFilters built with the same first argument and different second arguments, plus a
 * TextureCache that must be set before render is called. render obtains a PooledTexture from that
 * cache for the requested size and binds the input texture to slot 0 of primaryFilter. It then
 * sets the position and texture-coordinate attributes from that filter's vertex and texture
 * buffers and returns the pooled texture.
 */
package app.filter.curve;

import androidx.fragment.app.j_2;

import app.cache.GlTexture;
import app.cache.PooledTexture;
import app.cache.TextureCache;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.gl.filter.GlFilter;

public final class FilterChain {
    public TextureCache fbo;
    public final GlFilter primaryFilter = new GlFilter("598e6956bfeb3d74739f99605a798ee9", "e72327e2d3b474650c922484c62fb0ed", false);
    public final GlFilter secondaryFilter = new GlFilter("598e6956bfeb3d74739f99605a798ee9", "24578b15be5c7f6369fd7afd472d2c3b", false);
    public final GlFilter tertiaryFilter = new GlFilter("598e6956bfeb3d74739f99605a798ee9", "a7a683720c81bbae30caeaf2411bd213", false);
    public final GlFilter quaternaryFilter = new GlFilter("598e6956bfeb3d74739f99605a798ee9", "1f3169da3ee2cdd243f1c2e8822f12c5", false);
    public final GlFilter quinaryFilter = new GlFilter("598e6956bfeb3d74739f99605a798ee9", "7548e803742d6ff3587101c98584ad76", false);

    public float intensity;

    public final PooledTexture render(int width, int height, GlTexture texture) {
        TextureCache fbo = this.fbo;
        // fbo must be assigned before rendering
        if (fbo == null) {
            h_2.F("fboAdapter");
            throw null;
        }
        PooledTexture pooled = j_2.h(fbo, width, height, primaryFilter);
        j_2.m(primaryFilter, "1");
        primaryFilter.drawer.bufferBinder.w(0, texture);
        GlFilter.checkGlError("2");

        j_2.f(primaryFilter.getProgram(), "position", primaryFilter.vertexBuffer, "3", primaryFilter)
                .setAttribute("inputTextureCoordinate", primaryFilter.textureBuffer);

        j_2.n("4", 5, 0, 4, "5", primaryFilter, fbo);
        return pooled;
    }
}
