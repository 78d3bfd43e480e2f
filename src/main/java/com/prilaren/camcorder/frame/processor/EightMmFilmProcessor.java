/*
 * Applies an 8mm-film look to frames whose layer type is "8mm"; any other frame, or one with no
 * model, passes through with an added reference. The input is first redrawn through coordFilter by
 * renderPass. Strips of that intermediate texture are then drawn with the shared filter into one
 * pooled target, one strip per start position. Each strip is placed by a draw rectangle built from
 * a RenderSpecItem chosen by aspect ratio and shifted by an offset cycled from the env_time extra.
 * The composite goes through renderPass once more, that texture is returned, and the intermediates
 * are unreferenced along the way.
 */
package com.prilaren.camcorder.frame.processor;

import android.graphics.RectF;

import androidx.fragment.app.j_2;

import com.google.android.gms.internal.measurement.q4_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.effect.processor.EffectProcessor;
import com.prilaren.camcorder.gl.filter.FilterContext;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.model.frame.CameraFrameRenderLayer;
import app.cache.GlTexture;
import app.cache.PooledTexture;
import app.cache.TextureCache;
import app.frames.FrameSequenceResource;
import app.gl.util.GlBufferUtil;
import lazy.LazyValue;
import render.RenderSpecItem;
import render.RenderSpecTable;

import java.nio.FloatBuffer;
import java.util.List;

public final class EightMmFilmProcessor extends EffectProcessor {
    /**
     * Pool that supplies every texture this class draws into and attaches it as the render target.
     */
    public final TextureCache fboAdapter;

    /**
     * Scratch rectangle reused for every strip, so no RectF is created per strip; its values only
     * hold for the strip just filled in.
     */
    public final RectF drawRect;

    /**
     * Filter that draws the strips; both branches of process reach it through getFilter.
     */
    public final LazyValue filter;
    /**
     * Filter used only by renderPass, which sets its texture coordinates to DEFAULT_COORDS2 before
     * each use.
     */
    public final LazyValue coordFilter;

    public EightMmFilmProcessor(TextureCache fboAdapter) {
        h_2.g(fboAdapter, "fboAdapter");
        this.fboAdapter = fboAdapter;
        this.drawRect = new RectF();

        this.filter = lazyFilter("e76b0837c263cd9b5ab63ec72261b305");
        this.coordFilter = lazyFilter("e76b0837c263cd9b5ab63ec72261b305");
    }

    /**
     * Returns a texture the caller owns one reference to: either the input with an added
     * reference, or the final renderPass output. The width and height arguments, not the input's
     * size, choose the branch, the spec and the size of the strip target.
     */
    @Override
    public final GlTexture process(int width, int height, GlTexture glTexture) {
        Object tmp_env_time;
        h_2.g(glTexture, "input");
        CameraFrameRenderLayer cameraFrameRenderLayer = (CameraFrameRenderLayer) this.model;
        // With no model there is nothing to decide on, so the input is returned retained and the
        // caller can release whatever comes back in the same way.
        if (cameraFrameRenderLayer == null) {
            GlTexture retained = glTexture.ref();
            h_2.f(retained, "retain(...)");
            return retained;
        }
        // Only the "8mm" layer type gets the effect; any other type is a pass-through.
        if (!h_2.a(cameraFrameRenderLayer.getType(), "8mm")) {
            return glTexture.ref();
        }
        List list = RenderSpecTable.specs;
        // The extra reference keeps the input alive across renderPass and is dropped right after,
        // so the caller's own reference is left untouched.
        GlTexture source = glTexture.ref();
        h_2.d(source);
        PooledTexture renderPass = renderPass(source);
        source.unref();

        PooledTexture boundingBox2;
        // Landscape and square frames stack the strips along the vertical texture axis and
        // portrait frames along the horizontal one. Either way the spec lookup gets the short side
        // over the long side, a ratio of at most 1.
        if (width >= height) {
            RenderSpecItem bestSize = RenderSpecTable.findClosestSpec(height / (float) width);
            // A missing env_time, or one that is not a Long, counts as time 0, which gives offset
            // 0.
            tmp_env_time = this.extras.get("env_time");
            Long envTime = null;
            if (tmp_env_time instanceof Long) {
                envTime = (Long) tmp_env_time;
            }
            long longValue = envTime != null ? envTime.longValue() : 0L;
            // The strip offset cycles over five frames
            int offset;
            // The frame index modulo 5 maps to offsets 0, 1, 2, 1, 0, so the strips step forward
            // and then back. For example, env_time of 7 frame durations gives 7 % 5 = 2 and offset
            // 2, while a negative time gives a negative remainder and falls to the default of 0.
            switch ((int) ((longValue / FrameSequenceResource.frameDurationUs) % 5)) {
                case 1:
                case 3:
                    offset = 1;
                    break;
                case 2:
                    offset = 2;
                    break;
                default:
                    offset = 0;
                    break;
            }

            // rw is the frame's width-to-height ratio, at least 1 here; w and w2 stretch the spec
            // width and the strip's draw width by it so horizontal placement follows the frame's
            // aspect. For example, 1920x1080 gives rw of about 1.78.
            float rw = width * 1.0f / height;
            float w = bestSize.specWidth * rw;
            float w2 = bestSize.drawWidth * rw;
            int x = bestSize.drawY - 1;
            int baseX = bestSize.start1;
            float baseX2 = bestSize.start2;
            // Strip start positions are one full drawWidth before start1, one at start1 and one at
            // start2, each moved by the cycled offset.
            List<Float> xList = q4_2.x(Float.valueOf(baseX - bestSize.drawWidth + offset), Float.valueOf(baseX + offset), Float.valueOf(baseX2 + offset));

            // This target is sized from the width and height arguments, receives every strip, and
            // becomes the input of the final renderPass.
            boundingBox2 = this.fboAdapter.obtain(width, height);
            boolean isFirst = true;
            for (Float f : xList) {
                float xs = f.floatValue();
                GlFilter filter = getFilter();
                float xf = x;
                // Horizontally the rectangle spans drawY - 1 to drawY - 1 + w2 in units of w.
                // Vertically it spans xs to xs + drawWidth in spec units, flipped by 1 - so larger
                // positions map to smaller values. For example, specWidth 100, drawWidth 20 and xs
                // 30 give top 1 - 50/100 = 0.5 and bottom 1 - 30/100 = 0.7.
                this.drawRect.left = xf / w;
                RectF rectF = this.drawRect;
                rectF.top = 1.0f - ((xs + bestSize.drawWidth) / bestSize.specWidth);
                rectF.right = (xf + w2) / w;
                rectF.bottom = 1.0f - (xs / bestSize.specWidth);
                filter.setDrawRect(this.drawRect);

                GlFilter filter2 = getFilter();
                FloatBuffer defCoords = GlBufferUtil.DEFAULT_COORDS;
                h_2.f(defCoords, "coords");
                // Texture coordinates go back to DEFAULT_COORDS before each strip, whatever the
                // shared filter's buffer held before.
                filter2.textureBuffer = defCoords;

                // The target is attached again on every iteration so each strip lands in the same
                // texture.
                this.fboAdapter.attachTexture(boundingBox2);
                GlFilter filter3 = getFilter();
                String s = "1";
                j_2.m(filter3, s);
                FilterContext filterContext = filter3.drawer;
                // Clearing only before the first strip lets later strips add to earlier ones;
                // clearing on every pass would leave only the last strip.
                if (isFirst) {
                    filterContext.filter.getClass();
                    GlFilter.clearScreen();
                    isFirst = false;
                }
                filterContext.bufferBinder.w(0, renderPass);
                GlFilter.checkGlError("2");
                j_2.f(filter3.getProgram(), "position", filter3.vertexBuffer, "3", filter3).setAttribute("inputTextureCoordinate", filter3.textureBuffer);
                j_2.n("4", 5, 0, 4, "5", filter3, this.fboAdapter);
            }
        } else {
            RenderSpecItem bestSize2 = RenderSpecTable.findClosestSpec(width / (float) height);
            tmp_env_time = this.extras.get("env_time");
            Long envTime2 = null;
            if (tmp_env_time instanceof Long) {
                envTime2 = (Long) tmp_env_time;
            }
            long longValue2 = envTime2 != null ? envTime2.longValue() : 0L;
            // The strip offset cycles over five frames
            int offset2;
            switch ((int) ((longValue2 / FrameSequenceResource.frameDurationUs) % 5)) {
                case 1:
                case 3:
                    offset2 = 1;
                    break;
                case 2:
                    offset2 = 2;
                    break;
                default:
                    offset2 = 0;
                    break;
            }

            float rw2 = width * 1.0f / height;
            // Because rw2 is below 1, w3 is larger than specWidth and h4 is shorter than
            // drawHeight. For example, 1080x1920 gives rw2 0.5625, so a specWidth of 100 becomes a
            // w3 of about 177.8.
            float w3 = bestSize2.specWidth / rw2;
            float h4 = bestSize2.drawHeight * rw2;
            int baseY = bestSize2.start1;
            float baseY2 = bestSize2.start2;
            // These mirror the landscape positions, except that the first one steps back by the
            // scaled h4 rather than by drawWidth.
            List<Float> yList = q4_2.x(Float.valueOf(baseY - h4 + offset2), Float.valueOf(baseY + offset2), Float.valueOf(baseY2 + offset2));

            boundingBox2 = this.fboAdapter.obtain(width, height);
            boolean isFirst2 = true;
            for (Float f : yList) {
                float ys = f.floatValue();
                GlFilter filter4 = getFilter();
                // Here the strip runs horizontally from ys to ys + h4 over specWidth, while its
                // vertical band from drawY to drawY + drawHeight is measured against w3 and
                // flipped by 1 -.
                this.drawRect.left = ys / bestSize2.specWidth;
                RectF rectF2 = this.drawRect;
                rectF2.top = 1.0f - ((bestSize2.drawY + bestSize2.drawHeight) / w3);
                rectF2.right = (ys + h4) / bestSize2.specWidth;
                rectF2.bottom = 1.0f - (bestSize2.drawY / w3);
                filter4.setDrawRect(this.drawRect);

                GlFilter filter5 = getFilter();
                FloatBuffer defCoords = GlBufferUtil.DEFAULT_COORDS;
                h_2.f(defCoords, "coords");
                filter5.textureBuffer = defCoords;

                this.fboAdapter.attachTexture(boundingBox2);
                GlFilter filter6 = getFilter();
                String s2 = "1";
                j_2.m(filter6, s2);
                FilterContext filterContext = filter6.drawer;
                if (isFirst2) {
                    filterContext.filter.getClass();
                    GlFilter.clearScreen();
                    isFirst2 = false;
                }
                filterContext.bufferBinder.w(0, renderPass);
                GlFilter.checkGlError("2");
                j_2.f(filter6.getProgram(), "position", filter6.vertexBuffer, "3", filter6).setAttribute("inputTextureCoordinate", filter6.textureBuffer);
                j_2.n("4", 5, 0, 4, "5", filter6, this.fboAdapter);
            }
        }
        // Once every strip is drawn the intermediate is no longer sampled, so its reference is
        // dropped before the second pass.
        renderPass.unref();
        // A second coordFilter pass turns the composite into the returned texture; the composite's
        // reference is then dropped, so the caller holds only the returned one.
        PooledTexture boundingBox4 = renderPass(boundingBox2);
        boundingBox2.unref();
        h_2.d(boundingBox4);
        return boundingBox4;
    }

    /**
     * Draws the given texture with coordFilter into a newly acquired pooled texture, passing the
     * input's width and height, and returns it. The caller must unref the result, as process does
     * after both of its calls.
     */
    public final PooledTexture renderPass(GlTexture glTexture) {
        GlFilter coordFilter = (GlFilter) this.coordFilter.getValue();
        FloatBuffer coords2 = GlBufferUtil.DEFAULT_COORDS2;
        h_2.f(coords2, "coords2");
        coordFilter.textureBuffer = coords2;
        PooledTexture acquire = j_2.h(this.fboAdapter, glTexture.width, glTexture.height, coordFilter);
        j_2.m(coordFilter, "1");
        coordFilter.drawer.bufferBinder.w(0, glTexture);
        GlFilter.checkGlError("2");
        j_2.f(coordFilter.getProgram(), "position", coordFilter.vertexBuffer, "3", coordFilter).setAttribute("inputTextureCoordinate", coordFilter.textureBuffer);
        j_2.n("4", 5, 0, 4, "5", coordFilter, this.fboAdapter);
        return acquire;
    }

    /**
     * Every getFilter call in the strip loops resolves the same lazy holder.
     */
    public final GlFilter getFilter() {
        return (GlFilter) this.filter.getValue();
    }
}
