/*
 * Applies a colour lookup table to a frame. The table image is read from a file named by the model
 * under this.label and cached in lutTexture with lutPath. It is reloaded only when that path
 * changes or no texture is cached. Each call draws the input and the table through one shared
 * filter, with intensity and exposure uniforms, into a pooled texture that the caller receives.
 */
package com.prilaren.camcorder.effect.processor;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.google.android.gms.internal.measurement.b5_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.gl.filter.FilterContext;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.model.effect.params.LutModel;
import com.prilaren.utils.EncryptShaderUtil;

import app.cache.TextureCache;
import app.cache.PooledTexture;
import app.cache.GlTexture;
import app.gl.util.GlBufferUtil;

import java.io.File;

public final class LutFilterProcessor extends EffectProcessor
{

    public final lazy.LazyValue lutFilterHolder;
    public final TextureCache fboAdapter;

    public GlTexture lutTexture;
    public String lutPath;

    public LutFilterProcessor(TextureCache fboAdapter) {
        h_2.g(fboAdapter, "fboAdapter");
        this.fboAdapter = fboAdapter;
        lutFilterHolder = super.lazyFilter("fe0e4cbdb715a90175a302bb47a975bb");
    }

    @Override
    public final GlTexture process(int width, int height, GlTexture input) {
        h_2.g(input, "input");

        LutModel model;
        GlTexture result;
        Object modelObj;
        modelObj = this.model;
        model = modelObj instanceof LutModel ? (LutModel) modelObj : null;
        // With no model, no lookup is applied, but the caller still gets its own reference to the
        // input.
        if (model == null) {
            result = input.retain();
            h_2.f(result, "retain(...)");
            return result;
        }

        String path = new File(this.label, model.getLutName()).getAbsolutePath();
        GlTexture existing = this.lutTexture;

        // Reference rule: lutTexture keeps one reference of its own, and this frame takes one
        // more, which the final unref drops in both branches.
        if (!h_2.a(path, this.lutPath) || existing == null) {
            EncryptShaderUtil shaderUtil = EncryptShaderUtil.instance;
            Bitmap bitmap = shaderUtil.getImageFromFullPath(path);
            // An unreadable table leaves the cached texture and path untouched and passes the
            // input through retained.
            if (bitmap == null) {
                result = input.retain();
                h_2.f(result, "retain(...)");
                return result;
            }

            GlTexture frame = new GlTexture(bitmap);
            GlTexture old = this.lutTexture;
            if (old != null) old.unref();
            // This extra retain is the frame's own reference; the constructed one stays with
            // lutTexture after the final unref.
            frame.retain();
            this.lutTexture = frame;
            this.lutPath = path;
            bitmap.recycle();
            existing = frame;
        } else {
            existing.retain();
        }

        GlFilter filter = (GlFilter) this.lutFilterHolder.getValue();
        PooledTexture fbo = androidx.fragment.app.j_2.h(this.fboAdapter, width, height, filter);
        androidx.fragment.app.j_2.m(filter, "1");

        FilterContext drawer = filter.drawer;
        b5_2 binder = drawer.bufferBinder;
        binder.w(0, input);
        binder.w(1, existing);

        // Both values are read from the model on every frame, so changes take effect without
        // reloading the table.
        drawer.textureCache.setFloatUniform("intensity", model.getIntensity());
        drawer.textureCache.setFloatUniform("exposure", model.getExposure());

        GlFilter.checkGlError("2");
        androidx.fragment.app.j_2.f(filter.getProgram(), "position", filter.vertexBuffer, "3", filter)
                .setAttribute("inputTextureCoordinate", filter.textureBuffer);

        GlFilter.checkGlError("4");
        // Mode 5 is GL_TRIANGLE_STRIP, so four vertices cover one quad.
        GLES20.glDrawArrays(5, 0, 4);
        GlFilter.checkGlError("5");
        filter.getProgram().unbind();

        this.fboAdapter.unbind();
        GlBufferUtil.checkError("after lut ");
        existing.unref();

        return fbo;
    }
}
