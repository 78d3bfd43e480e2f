/*
 * Blends a frame with a prepared effect texture chosen by the model's id. The texture is first
 * copied into a pooled texture of its own size. That copy is rotated a quarter turn into a second
 * pooled texture when its orientation is opposite to the output's. The result is then combined
 * with the input by the blend program that glContext returns for the model's mode. A missing
 * model, resource or texture id leaves the input unchanged but retained.
 */
package com.prilaren.camcorder.effect.processor;

import android.opengl.GLES20;

import app.gpu.filter.BlendFilter;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.effect.resource.EffectResource;
import com.prilaren.camcorder.effect.resource.EffectResourceCache;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.gl.filter.ShaderProgram;
import com.prilaren.camcorder.gl.filter.UnbindTexture2DAction;
import com.prilaren.camcorder.model.effect.params.ORBlendModel;

import app.cache.TextureCache;
import app.cache.PooledTexture;
import app.cache.GlTexture;
import app.gl.util.GlBufferUtil;
import app.shader.ProgramCache;

import java.nio.FloatBuffer;

public final class OrBlendProcessor extends EffectProcessor
{

    /**
     * Maps effect ids to EffectResource entries; a missing id skips blending.
     */
    public final EffectResourceCache effectResources;
    public final TextureCache fboAdapter;
    public final lazy.LazyValue blendFilterHolder;

    public OrBlendProcessor(TextureCache fboAdapter, EffectResourceCache effectResources)
    {
        super();
        h_2.g(fboAdapter, "fboAdapter");
        h_2.g(effectResources, "effectResources");
        this.fboAdapter = fboAdapter;
        this.effectResources = effectResources;
        lazyFilter("e76b0837c263cd9b5ab63ec72261b305");
        this.blendFilterHolder = super.lazyFilter("e76b0837c263cd9b5ab63ec72261b305");
        float[] coords = {
                -1f, -1f,
                1f, -1f,
                -1f, 1f,
                1f, 1f
        };
        GlBufferUtil.createFloatBuffer(coords);
    }

    @Override
    public final GlTexture process(int outWidth, int outHeight, GlTexture inputFrame)
    {
        BlendFilter blendFilter;
        GlTexture resultFrame;
        h_2.g(inputFrame, "input");

        Object model = super.model;
        ORBlendModel orBlendModel = null;
        if (model instanceof ORBlendModel)
            orBlendModel = (ORBlendModel) model;
        if (orBlendModel == null)
        {
            resultFrame = inputFrame.retain();
            h_2.f(resultFrame, "retain(...)");
            return resultFrame;
        }

        String blendModeId = orBlendModel.getId();
        this.effectResources.getClass();
        h_2.g(blendModeId, "id");
        EffectResourceCache resourceCache = this.effectResources;
        EffectResource effectResource = (EffectResource) resourceCache.resources.get(blendModeId);
        if (effectResource == null)
        {
            resultFrame = inputFrame.retain();
            h_2.f(resultFrame, "retain(...)");
            return resultFrame;
        }

        ProgramCache sharing = this.glContext;
        // Without glContext the method cannot continue: after h_2.F it executes throw null, which
        // Java turns into a NullPointerException.
        if (sharing == null)
        {
            h_2.F("effectSharing");
            throw null;
        }
        blendFilter = sharing.getProgram(orBlendModel.getMode());

        int blendTextureId = effectResource.getTextureId();
        // A texture id of -1 is treated as no texture, so blending is skipped.
        if (blendTextureId == -1)
        {
            resultFrame = inputFrame.retain();
            h_2.f(resultFrame, "retain(...)");
            return resultFrame;
        }

        int blendTextureWidth = effectResource.getWidth();
        int blendTextureHeight = effectResource.getHeight();
        TextureCache fboAdapter = this.fboAdapter;
        // The copy uses the resource's own size, not the output size.
        PooledTexture tempFbo = fboAdapter.obtain(blendTextureWidth, blendTextureHeight);
        fboAdapter.bind(tempFbo);

        lazy.LazyValue lazyBlendFilter = this.blendFilterHolder;
        GlFilter glFilter = (GlFilter) lazyBlendFilter.getValue();
        androidx.fragment.app.j_2.m(glFilter, "1");
        ShaderProgram program = glFilter.drawer.program;
        program.getClass();
        // The raw resource texture id is bound to GL_TEXTURE0 on GL_TEXTURE_2D directly, because
        // it is not a GlTexture; an unbind action for unit 0 is queued in program.cleanups.
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, blendTextureId);
        GLES20.glUniform1i(program.getUniformLocation("inputImageTexture"), 0);
        UnbindTexture2DAction unbindAction = new UnbindTexture2DAction(0);
        program.cleanups.add(unbindAction);

        GlFilter.checkGlError("2");
        androidx.fragment.app.j_2.f(glFilter.getProgram(), "position", glFilter.vertexBuffer, "3", glFilter)
                .setAttribute("inputTextureCoordinate", glFilter.textureBuffer);
        GlFilter.checkGlError("4");
        GLES20.glDrawArrays(5, 0, 4);
        GlFilter.checkGlError("5");
        glFilter.getProgram().unbind();

        fboAdapter.unbind();
        // The resource is released once its texture has been copied into tempFbo.
        effectResource.release();
        // This retain is matched by the unconditional unref after the branch; the rotated path
        // adds its own unref, and in the unrotated path blendSource.unref at the end drops the
        // rest.
        tempFbo.retain();

        int tempWidth = tempFbo.width;
        int tempHeight = tempFbo.height;
        // Rotate the blend texture when its orientation differs from the output
        boolean needRotate = (tempWidth - tempHeight) * (outWidth - outHeight) < 0;
        PooledTexture blendSource;
        if (needRotate)
        {
            // Width and height are swapped because the rotated copy takes the turned orientation.
            PooledTexture rotatedFbo = fboAdapter.obtain(tempHeight, tempWidth);
            fboAdapter.bind(rotatedFbo);

            glFilter = (GlFilter) lazyBlendFilter.getValue();
            FloatBuffer rotateBuffer = GlBufferUtil.coordsRotate270;
            h_2.f(rotateBuffer, "coordsRotate270");
            glFilter.getClass();
            // The shared filter's texture coordinates are swapped for the 270-degree set and
            // restored after the draw; if they were left, every later pass using this filter would
            // be rotated.
            glFilter.textureBuffer = rotateBuffer;
            glFilter = (GlFilter) lazyBlendFilter.getValue();
            androidx.fragment.app.j_2.m(glFilter, "1");
            glFilter.drawer.bufferBinder.w(0, tempFbo);
            GlFilter.checkGlError("2");
            androidx.fragment.app.j_2.f(glFilter.getProgram(), "position", glFilter.vertexBuffer, "3", glFilter)
                    .setAttribute("inputTextureCoordinate", glFilter.textureBuffer);
            GlFilter.checkGlError("4");
            GLES20.glDrawArrays(5, 0, 4);
            GlFilter.checkGlError("5");
            glFilter.getProgram().unbind();

            fboAdapter.unbind();
            glFilter = (GlFilter) lazyBlendFilter.getValue();
            FloatBuffer defaultBuffer = GlBufferUtil.coords;
            h_2.f(defaultBuffer, "coords");
            glFilter.getClass();
            glFilter.textureBuffer = defaultBuffer;

            tempFbo.unref();
            blendSource = rotatedFbo;
        }
        else
        {
            blendSource = tempFbo;
        }
        tempFbo.unref();

        PooledTexture resultFbo = fboAdapter.obtain(outWidth, outHeight);
        fboAdapter.bind(resultFbo);
        float blendIntensity = orBlendModel.getIntensity();
        // Draws into resultFbo at output size, using the input's texture id, the blend source's
        // texture id and the model's intensity.
        blendFilter.draw(blendIntensity, inputFrame.textureId, blendSource.textureId);
        fboAdapter.unbind();
        blendSource.unref();
        return resultFbo;
    }
}
