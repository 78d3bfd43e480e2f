package app.resource;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.cache.GlTexture;

import com.prilaren.camcorder.effect.resource.EffectResource;

/**
 * A still image an effect blends in, read from its file path. The texture is made on first use
 * and kept until release; the effect time does not change it.
 */
public final class PathResource extends EffectResource {
    public final int width;
    public final int height;
    public final String effectId;
    public final String path;
    public GlTexture texture;

    public PathResource(int width, int height, String effectId, String path) {
        this.width = width;
        this.height = height;
        this.effectId = effectId;
        this.path = path;
    }

    @Override
    public final String getEffectId() {
        return effectId;
    }

    @Override
    public final int getDuration() {
        return width;
    }

    @Override
    public final int getLayerType() {
        return height;
    }

    @Override
    public final void prepare() {
    }

    /**
     * Returns -1 when the file can't be decoded.
     */
    @Override
    public final int loadTexture() {
        if (texture == null) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                return -1;
            }
            texture = new GlTexture(bitmap);
            bitmap.recycle();
        }
        return texture.textureId;
    }

    @Override
    public final void updateFrame(long effectTime) {
    }

    @Override
    public final void release() {
        if (texture != null) {
            texture.unref();
        }
        texture = null;
    }
}
