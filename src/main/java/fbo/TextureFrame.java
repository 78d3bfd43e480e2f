package fbo;

import static android.opengl.GLES20.*;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import app.cache.TextureOptions;

import java.nio.ByteBuffer;

/**
 * A GL texture with its shape, counted by references. It starts with one; the unref() (or
 * release()) that brings the count to zero frees it. ref() and retain() are the same, and so are
 * unref() and release().
 */
public class TextureFrame {

    public final int texture;
    public final int textureId;
    public final int width;
    public final int height;
    public final int internalFormat;
    public final int format;
    public final int type;
    public final int target;
    public final int level;
    public final int border;
    public TextureOptions options;
    public int refCount;
    // False for a wrapped name that belongs to someone else and is never deleted here.
    public final boolean owned;

    public static TextureFrame create(int texture, int width, int height) {
        return new TextureFrame(texture, width, height);
    }

    /**
     * Wraps an existing GL_TEXTURE_2D name of RGBA bytes; its owner deletes it.
     */
    public TextureFrame(int texture, int width, int height) {
        this.texture = texture;
        this.textureId = texture;
        this.width = width;
        this.height = height;
        this.internalFormat = GL_RGBA;
        this.format = GL_RGBA;
        this.type = GL_UNSIGNED_BYTE;
        this.target = GL_TEXTURE_2D;
        this.level = 0;
        this.border = 0;
        this.options = TextureOptions.LINEAR_CLAMP;
        this.owned = false;
        this.refCount = 1;
    }

    /**
     * A new texture with storage for the given shape; data may be null. Left bound to target.
     */
    public TextureFrame(int target, int level, int internalFormat, int width, int height, int border,
                        int format, int type, ByteBuffer data) {
        int[] textures = new int[1];
        glGenTextures(1, textures, 0);
        this.texture = textures[0];
        this.textureId = textures[0];
        this.width = width;
        this.height = height;
        this.internalFormat = internalFormat;
        this.format = format;
        this.type = type;
        this.target = target;
        this.level = level;
        this.border = border;
        this.owned = true;
        glBindTexture(target, texture);
        glTexImage2D(target, level, internalFormat, width, height, border, format, type, data);
        applyOptions(TextureOptions.LINEAR_CLAMP);
        this.refCount = 1;
    }

    /**
     * A new texture holding the bitmap's pixels.
     */
    public TextureFrame(Bitmap bitmap) {
        int[] textures = new int[1];
        glGenTextures(1, textures, 0);
        this.texture = textures[0];
        this.textureId = textures[0];
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.internalFormat = GLUtils.getInternalFormat(bitmap);
        this.format = internalFormat;
        this.type = GLUtils.getType(bitmap);
        this.target = GL_TEXTURE_2D;
        this.level = 0;
        this.border = 0;
        this.owned = true;
        glBindTexture(target, texture);
        GLUtils.texImage2D(target, 0, format, bitmap, type, 0);
        applyOptions(TextureOptions.LINEAR_CLAMP);
        this.refCount = 1;
    }

    public TextureFrame ref() {
        refCount++;
        return this;
    }

    public TextureFrame retain() {
        return ref();
    }

    public void unref() {
        if (refCount <= 0) {
            throw new IllegalStateException("texture " + texture + " already released");
        }
        if (--refCount == 0) {
            free();
        }
    }

    public void release() {
        unref();
    }

    /**
     * Runs once the last reference is gone.
     */
    protected void free() {
        if (owned) {
            glDeleteTextures(1, new int[]{texture}, 0);
        }
    }

    public final void applyOptions(TextureOptions options) {
        this.options = options;
        glTexParameteri(target, GL_TEXTURE_MIN_FILTER, options.minFilter);
        glTexParameteri(target, GL_TEXTURE_MAG_FILTER, options.magFilter);
        glTexParameteri(target, GL_TEXTURE_WRAP_S, options.wrapS);
        glTexParameteri(target, GL_TEXTURE_WRAP_T, options.wrapT);
    }

    @Override
    public String toString() {
        return "TextureFrame{texture=" + texture + ", width=" + width + ", height=" + height
                + ", internalFormat=" + internalFormat + ", refCount=" + refCount + '}';
    }
}
