/*
 * A frame layer showing a fixed image file, with a fixed z-order, alpha and vertex coordinates.
 * Its GL texture is created on first request and dropped on release.
 */
package com.prilaren.camcorder.frame;

import app.cache.GlTexture;

import com.google.common.primitives.a_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.model.frame.ContentMode;

public final class ImageFrame extends FrameRenderable {
    public final int zOrder;
    public final float alpha;
    public final float[] coords;
    public final String imagePath;
    /**
     * Null until getTexture first runs, and null again after release.
     */
    public GlTexture texture;

    /**
     * id and contentMode are only null-checked, not kept, and coords is not checked at all.
     */
    public ImageFrame(String id, float[] coords, int zOrder, float alpha, ContentMode contentMode, String imagePath) {
        h_2.g(id, "id");
        h_2.g(contentMode, "contentMode");
        h_2.g(imagePath, "imagePath");
        this.coords = coords;
        this.zOrder = zOrder;
        this.alpha = alpha;
        this.imagePath = imagePath;
    }

    @Override
    public final int getZOrder() {
        return zOrder;
    }

    @Override
    public final float getAlpha() {
        return alpha;
    }

    @Override
    public final GlTexture getTexture() {
        // Built once and reused on every later call until release.
        GlTexture image = this.texture;
        if (image == null) {
            image = new GlTexture(a_2.h(imagePath, 0f));
            this.texture = image;
        }
        return image;
    }

    @Override
    public final float[] getCoords() {
        return this.coords;
    }

    /**
     * The image does not change over time, so timestamps are ignored.
     */
    @Override
    public final void updateTime(long timestampMs) {
        // noop
    }

    @Override
    public final void release() {
        // Unreferencing and nulling the texture lets a later getTexture load the image again.
        GlTexture tex = this.texture;
        if (tex != null) {
            tex.unref();
        }
        this.texture = null;
    }
}
