package fbo;

import static android.opengl.GLES20.*;

import app.cache.TextureOptions;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * One framebuffer that the processors draw through, and a pool of target textures keyed by shape.
 * attachTexture (or bind) makes a texture the draw target; unbindFramebuffer (or unbind) puts back
 * the framebuffer bound before. Attaches do not nest.
 */
public final class FboAdapter {

    // Free textures kept for reuse; older ones beyond this are deleted.
    public int capacity = 50;
    public final LinkedList<FboTexture> freeList = new LinkedList<>();
    // Textures lent and not yet back.
    public int inUse;
    // Set by release(): textures coming back after that are deleted.
    public boolean released;

    private final int[] framebuffer = new int[1];
    private final int[] previousFramebuffer = new int[1];

    /**
     * An RGBA byte 2D texture, linear and clamped to edge.
     */
    public FboTexture obtain(int width, int height) {
        return obtainTexture(GL_TEXTURE_2D, 0, GL_RGBA, width, height, 0, GL_RGBA, GL_UNSIGNED_BYTE,
                TextureOptions.LINEAR_CLAMP);
    }

    /**
     * A texture of the same shape and options as frame; its pixels are not copied.
     */
    public FboTexture obtainMatching(TextureFrame frame) {
        return obtainTexture(frame.target, frame.level, frame.internalFormat, frame.width, frame.height,
                frame.border, frame.format, frame.type, frame.options);
    }

    /**
     * A free texture of this shape, or a new one. It holds one reference for the caller.
     */
    public FboTexture obtainTexture(int target, int level, int internalFormat, int width, int height,
                                    int border, int format, int type, TextureOptions options) {
        String key = width + "_" + height + "_" + target + "_" + level + "_" + internalFormat + "_"
                + border + "_" + format + "_" + type;
        FboTexture texture = null;
        Iterator<FboTexture> iterator = freeList.iterator();
        while (iterator.hasNext()) {
            FboTexture candidate = iterator.next();
            if (key.equals(candidate.key)) {
                iterator.remove();
                texture = candidate;
                break;
            }
        }
        if (texture == null) {
            texture = new FboTexture(this, key, target, level, internalFormat, width, height, border, format, type);
        } else {
            texture.refCount = 1;
            glBindTexture(texture.target, texture.texture);
        }
        texture.applyOptions(options == null ? TextureOptions.LINEAR_CLAMP : options);
        inUse++;
        return texture;
    }

    /**
     * Binds the framebuffer with texture as its colour target and sets the viewport to its size.
     */
    public void attachTexture(TextureFrame texture) {
        if (framebuffer[0] == 0) {
            glGenFramebuffers(1, framebuffer, 0);
        }
        glGetIntegerv(GL_FRAMEBUFFER_BINDING, previousFramebuffer, 0);
        glBindFramebuffer(GL_FRAMEBUFFER, framebuffer[0]);
        glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, texture.target, texture.texture, 0);
        glViewport(0, 0, texture.width, texture.height);
    }

    public void bind(TextureFrame texture) {
        attachTexture(texture);
    }

    public void unbindFramebuffer() {
        glBindFramebuffer(GL_FRAMEBUFFER, previousFramebuffer[0]);
    }

    public void unbind() {
        unbindFramebuffer();
    }

    /**
     * Drops the caller's reference to texture.
     */
    public void release(TextureFrame texture) {
        texture.unref();
    }

    public void recycle(TextureFrame texture) {
        texture.unref();
    }

    void recycleFree(FboTexture texture) {
        inUse--;
        if (released) {
            glDeleteTextures(1, new int[]{texture.texture}, 0);
            return;
        }
        freeList.addFirst(texture);
        while (freeList.size() > capacity) {
            glDeleteTextures(1, new int[]{freeList.removeLast().texture}, 0);
        }
    }

    /**
     * Deletes the framebuffer and the free textures. Textures still lent are deleted when they
     * come back.
     */
    public void release() {
        if (framebuffer[0] != 0) {
            glDeleteFramebuffers(1, framebuffer, 0);
            framebuffer[0] = 0;
        }
        for (FboTexture texture : freeList) {
            glDeleteTextures(1, new int[]{texture.texture}, 0);
        }
        freeList.clear();
        released = true;
    }
}
