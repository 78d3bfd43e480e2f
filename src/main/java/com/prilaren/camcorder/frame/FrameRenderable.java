/*
 * A drawable frame layer that supplies a GL texture, vertex coordinates, a z-order and an alpha.
 * It takes a millisecond timestamp each frame and frees its texture on release.
 */
package com.prilaren.camcorder.frame;

import app.cache.GlTexture;

public abstract class FrameRenderable {
    public abstract int getZOrder();

    public abstract float getAlpha();

    public abstract GlTexture getTexture();

    public abstract float[] getCoords();

    public abstract void updateTime(long timestampMs);

    public abstract void release();
}
