/*
 * Hands out pooled GL textures keyed by their allocation parameters and renders into them through
 * one shared framebuffer. obtainTexture() reuses a free texture with a matching key or allocates
 * one, then binds it, applies options and records its name. bind() attaches a texture and saves
 * the prior binding, which unbind() restores, so calls pair without nesting. destroy() frees the
 * framebuffer and pooled textures and switches the pool to deleting on release.
 */
package app.cache;

import static android.opengl.GLES20.*;

import android.os.Build;

import com.android.billingclient.api.e0_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.gl.GlDebug;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.ListIterator;

public final class TextureCache {

    /**
     * One int[1] per thread; ThreadLocal.withInitial exists only from API 26, so older releases
     * use an anonymous subclass with the same initial value.
     */
    public static ThreadLocal<int[]> threadFramebuffer;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            threadFramebuffer = ThreadLocal.withInitial(() -> new int[1]);
        } else {
            threadFramebuffer = new ThreadLocal<int[]>() {
                @Override
                protected int[] initialValue() {
                    return new int[1];
                }
            };
        }
    }

    public final HashSet<Integer> activeTextures;
    public final TexturePool pool;
    public final e0_2 framebuffer;

    public final TextureOptions defaultOptions;
    public RuntimeException bindTrace;


    public TextureCache() {
        this.activeTextures = new HashSet<>();
        this.defaultOptions = TextureOptions.LINEAR_CLAMP;
        this.pool = new TexturePool();
        // Replaces TexturePool's default of 100, so at most 50 unused textures stay allocated.
        this.pool.capacity = 50;
        this.framebuffer = new e0_2(16);
    }

    public void logState(String content) {
        h_2.g("logAllNum: ============\t" + content + "\t============:" + pool.cachedUsers, "content");
    }


    public void attachTexture(PooledTexture texture) {
        if (GlDebug.DEBUG) {
            int[] currentFramebuffer = new int[1];
            glGetIntegerv(GL_FRAMEBUFFER_BINDING, currentFramebuffer, 0);
            // Our framebuffer is still bound: nested use or a missing unbind
            if (currentFramebuffer[0] == framebuffer.d_3) {
                throw new RuntimeException("请检查是否嵌套fbo，或是否已unbind！！", bindTrace);
            }
            // This bind's stack trace becomes the cause of the exception above when a second bind
            // comes before unbind.
            bindTrace = new RuntimeException("bind position");
        }

        // Remember the current binding so unbindFramebuffer() can restore it
        glGetIntegerv(GL_FRAMEBUFFER_BINDING, (int[]) framebuffer.e, 0);
        glBindFramebuffer(GL_FRAMEBUFFER, framebuffer.d_3);
        glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, texture.target, texture.texture, 0);
        // unbindFramebuffer() restores only the framebuffer binding, not this viewport.
        glViewport(0, 0, texture.width, texture.height);
    }

    public void unbindFramebuffer() {
        glBindFramebuffer(GL_FRAMEBUFFER, ((int[]) framebuffer.e)[0]);
    }

    public void bind(PooledTexture texture) {
        attachTexture(texture);
    }

    public void unbind() {
        unbindFramebuffer();
    }


    public PooledTexture obtain(int width, int height) {
        return obtain(GL_RGBA, width, height, GL_RGBA, GL_UNSIGNED_BYTE);
    }

    public PooledTexture obtain(int internalformat, int width, int height, int format, int type) {
        return (PooledTexture) obtainTexture(GL_TEXTURE_2D, 0, internalformat, width, height, 0, format, type, defaultOptions);
    }

    public PooledTexture obtain(GlTexture texture) {
        return obtainTexture(texture.target, texture.level, texture.internalFormat, texture.width, texture.height, texture.border, texture.format, texture.type, texture.options);
    }

    public PooledTexture obtainMatching(GlTexture texture) {
        return obtain(texture);
    }

    public PooledTexture obtainTexture(int target, int level, int internalFormat, int width, int height, int border, int format, int type, TextureOptions option) {
        com.google.android.material.bottomsheet.a_2 textureSource = new com.google.android.material.bottomsheet.a_2(this, 10);
        // Options are not in the key, so a reused texture gets option again. Example: 1920x1080
        // RGBA unsigned-byte at level 0 gives 1920_1080_3553_0_6408_0_6408_5121.
        String key = width + "_" + height + "_" + target + "_" + level + "_" + internalFormat + "_" + border + "_" + format + "_" + type;
        // Reuse a free texture with the same parameters, searching from the tail
        LinkedList<PooledTexture> freeList = pool.freeList;
        // Searching from the tail finds the oldest match first, since release() adds at the head.
        ListIterator<PooledTexture> iterator = freeList.listIterator(freeList.size());
        PooledTexture pooledTexture;
        while (true) {
            if (!iterator.hasPrevious()) {
                pooledTexture = null;
                break;
            }
            pooledTexture = iterator.previous();
            if (key.equals(pooledTexture.key)) {
                iterator.remove();
                break;
            }
        }
        if (pooledTexture == null) {
            pooledTexture = new PooledTexture(pool, target, level, internalFormat, width, height, border, format, type);
            pooledTexture.key = key;
        } else {
            // A pooled texture sits at count 0, so ref() brings it to 1 and adds it back to
            // pool.cachedUsers; a new texture starts at 1.
            pooledTexture.ref();
        }
        glBindTexture(pooledTexture.target, pooledTexture.texture);
        pooledTexture.applyOptions(option);
        pooledTexture.owner = textureSource;
        activeTextures.add(pooledTexture.texture);
        return pooledTexture;
    }

    public void release(GlTexture texture) {
        texture.unref();
    }

    public void recycle(GlTexture texture) {
        texture.unref();
    }

    public void destroy() {
        glDeleteFramebuffers(1, new int[]{framebuffer.d_3}, 0);
        LinkedList<PooledTexture> freeList = pool.freeList;
        for (PooledTexture pooledTexture : freeList) {
            glDeleteTextures(1, new int[]{pooledTexture.texture}, 0);
        }
        freeList.clear();
        // Textures still referenced elsewhere survive destroy(); with bypass set, their final
        // unref() deletes them directly.
        pool.bypass = true;
    }
}
