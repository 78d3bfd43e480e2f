package com.prilaren.camcorder.effect.resource;

/**
 * A texture an effect blends in (an image, a sized texture or a frame sequence), kept by
 * EffectResourceCache under its effect id. The two size values are passed to each resource as its
 * width and height.
 */
public abstract class EffectResource {

    public abstract String getEffectId();

    public abstract int getDuration();

    public abstract int getLayerType();

    public abstract void prepare();

    /**
     * The GL name of the current texture, or -1 when none could be loaded.
     */
    public abstract int loadTexture();

    /**
     * Moves the resource to the given effect time, in microseconds.
     */
    public abstract void updateFrame(long effectTime);

    /**
     * Drops the resource's texture. Must run on the GL thread.
     */
    public abstract void release();

    public final String getResourceId() {
        return getEffectId();
    }

    public final int getWidth() {
        return getDuration();
    }

    public final int getHeight() {
        return getLayerType();
    }

    public final int getTextureId() {
        return loadTexture();
    }

    public final void setTimestamp(long effectTime) {
        updateFrame(effectTime);
    }
}
