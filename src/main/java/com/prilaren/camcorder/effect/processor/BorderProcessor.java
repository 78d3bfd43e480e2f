/*
 * Places a frame inside a border image. It picks the border that best fits the frame's aspect
 * ratio, clears a fixed 2000 by 2000 pooled texture to the model's background colour, and draws
 * the input into a centred rectangle derived from the border's output size, with the border image
 * as a second texture. The border bitmap is cached in borderTexture, keyed by borderPath, so it is
 * reloaded only when the chosen file changes. Without a BorderModel, the input is returned
 * retained.
 */
package com.prilaren.camcorder.effect.processor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLES20;

import com.google.android.gms.internal.ads.yy;
import com.google.android.gms.internal.measurement.b5_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.gl.filter.FilterContext;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.model.effect.params.Border;
import com.prilaren.camcorder.model.effect.params.BorderModel;
import com.prilaren.utils.AppMathUtils;
import com.prilaren.utils.EncryptShaderUtil;

import app.cache.TextureCache;
import app.cache.PooledTexture;
import app.cache.GlTexture;

import java.io.File;
import java.util.Arrays;

public final class BorderProcessor extends EffectProcessor
{

    public final lazy.LazyValue borderFilterHolder;
    public final TextureCache fboAdapter;

    public GlTexture borderTexture;
    public String borderPath;
    /**
     * Rewritten on every process call with the clip-space corners of the content rectangle, in
     * strip order: top-left, top-right, bottom-left, bottom-right.
     */
    public final float[] vertexCoords;
    public final float[] textureCoords;

    public BorderProcessor(TextureCache fboAdapter)
    {
        h_2.g(fboAdapter, "fboAdapter");
        this.fboAdapter = fboAdapter;
        String shaderId = "ed00667b4861f8a6fd7eafc90de1a7f4";
        this.borderFilterHolder = super.lazyFilter(shaderId);

        float[] vertices = new float[8];
        Arrays.fill(vertices, 0, 8, 0.0F);
        this.vertexCoords = vertices;

        float[] textures = new float[]{
                0.0F, 0.0F,
                1.0F, 0.0F,
                0.0F, 1.0F,
                1.0F, 1.0F
        };
        this.textureCoords = textures;
    }

    @Override
    public final void releaseFilters()
    {
        // Passing null drops the cached border texture and forgets its path.
        this.loadBorderImage((String) null);
    }

    @Override
    public final GlTexture process(int width, int height, GlTexture input)
    {
        h_2.g(input, "input");

        Object modelObj = super.model;
        BorderModel model = null;

        if (modelObj instanceof BorderModel)
        {
            model = (BorderModel) modelObj;
        }

        if (model == null)
        {
            GlTexture retained = input.retain();
            h_2.f(retained, "retain(...)");
            return retained;
        }

        float ratio = (float) width / height;
        Border border = model.findBestFitBorder(ratio);

        // rgba holds alpha first, then red, green and blue; for "#80FF0000" it holds about 0.502,
        // 1, 0, 0.
        int colorInt = Color.parseColor(model.getBackgroundColor());
        float[] rgba = new float[]{
                Color.alpha(colorInt) / 255.0F,
                Color.red(colorInt) / 255.0F,
                Color.green(colorInt) / 255.0F,
                Color.blue(colorInt) / 255.0F
        };

        float showRectW = border.getShowRect()[2] - border.getShowRect()[0];
        float showRectH = border.getShowRect()[3] - border.getShowRect()[1];
        // limited[0] and limited[1] serve as the content width and height, centred within the
        // border's output size.
        float[] limited = AppMathUtils.limitAspectRatio(showRectW, showRectH, ratio);

        // Example: an output size of 1000 by 1000 with limited at 800 by 450 gives left 100, top
        // 275, right 900 and bottom 725, which normalize to 0.1, 0.275, 0.9 and 0.725.
        float leftPadding = (border.getOutputSize()[0] - limited[0]) * 0.5F;
        float topPadding = (border.getOutputSize()[1] - limited[1]) * 0.5F;
        float rightPadding = (border.getOutputSize()[0] + limited[0]) * 0.5F;
        float bottomPadding = (border.getOutputSize()[1] + limited[1]) * 0.5F;

        float[] normalizedCoords = new float[]{
                leftPadding / border.getOutputSize()[0],
                topPadding / border.getOutputSize()[1],
                rightPadding / border.getOutputSize()[0],
                bottomPadding / border.getOutputSize()[1]
        };

        // Maps 0..1 to clip space -1..1 and negates y so the image top stays on top; the example
        // gives x from -0.8 to 0.8 and y from 0.45 down to -0.45.
        this.vertexCoords[0] = normalizedCoords[0] * 2.0F - 1.0F;
        this.vertexCoords[1] = -(normalizedCoords[1] * 2.0F - 1.0F);
        this.vertexCoords[2] = normalizedCoords[2] * 2.0F - 1.0F;
        this.vertexCoords[3] = -(normalizedCoords[1] * 2.0F - 1.0F);
        this.vertexCoords[4] = normalizedCoords[0] * 2.0F - 1.0F;
        this.vertexCoords[5] = -(normalizedCoords[3] * 2.0F - 1.0F);
        this.vertexCoords[6] = normalizedCoords[2] * 2.0F - 1.0F;
        this.vertexCoords[7] = -(normalizedCoords[3] * 2.0F - 1.0F);

        this.loadBorderImage(border.getFileName());

        TextureCache fbo = this.fboAdapter;
        // The target size is fixed at 2000 by 2000, whatever width and height are.
        PooledTexture targetFbo = fbo.obtain(2000, 2000);
        fbo.bind(targetFbo);

        // These arguments reorder the stored alpha-first values into red, green, blue, alpha.
        GLES20.glClearColor(rgba[1], rgba[2], rgba[3], rgba[0]);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        lazy.LazyValue holder = this.borderFilterHolder;
        GlFilter filter = (GlFilter) holder.getValue();
        filter.setVertices(this.vertexCoords, this.textureCoords);

        GlFilter filterPrepared = (GlFilter) holder.getValue();
        androidx.fragment.app.j_2.m(filterPrepared, "1");

        FilterContext context = filterPrepared.drawer;
        b5_2 binder = context.bufferBinder;
        binder.w(0, input);

        // A second texture is passed at index 1 only when a border is loaded, and it is retained
        // first.
        if (this.borderTexture != null)
        {
            GlTexture texRetained = this.borderTexture.retain();
            h_2.f(texRetained, "retain(...)");
            binder.w(1, texRetained);
        }

        context.textureCache.setFloatUniform("cornerProtect", 0.1F);
        androidx.fragment.app.j_2.f(yy.h(context.textureCache, "ratio", ratio, "2", filterPrepared), "position", filterPrepared.vertexBuffer, "3", filterPrepared)
                .setAttribute("inputTextureCoordinate", filterPrepared.textureBuffer);

        androidx.fragment.app.j_2.n("4", 5, 0, 4, "5", filterPrepared, fbo);

        return targetFbo;
    }

    /**
     * Keeps borderTexture in step with fileName, guarded by a comparison with borderPath. Null, or
     * a file that yields no bitmap, clears both fields and releases the old texture. Otherwise the
     * file under this.label is loaded, the new texture replaces the old one, and the path is
     * recorded only after success.
     */
    public final void loadBorderImage(String fileName)
    {
        if (!h_2.a(fileName, this.borderPath))
        {
            if (fileName == null)
            {
                this.borderPath = null;

                GlTexture old = this.borderTexture;
                if (old != null) old.unref();
                this.borderTexture = null;
                return;
            }

            String path = new File(this.label, fileName).getAbsolutePath();
            EncryptShaderUtil shaderUtil = EncryptShaderUtil.instance;
            Bitmap bitmap = shaderUtil.getImageFromFullPath(path);

            if (bitmap == null)
            {
                this.borderPath = null;

                GlTexture old = this.borderTexture;
                if (old != null) old.unref();
                this.borderTexture = null;
                return;
            }

            GlTexture texture = new GlTexture(bitmap);

            GlTexture old = this.borderTexture;
            if (old != null) old.unref();

            this.borderTexture = texture;
            // The bitmap is recycled once the texture exists, so nothing may use it afterwards.
            bitmap.recycle();
            this.borderPath = fileName;
        }
    }
}
