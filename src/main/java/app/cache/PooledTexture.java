/*
 * A GlTexture whose last unref() returns it to its TexturePool's free list instead of deleting it,
 * unless the pool is in bypass mode. Each construction, ref() and unref() also moves
 * pool.cachedUsers, the pool-wide count of live references.
 */
package app.cache;

import android.opengl.GLES20;

import java.util.LinkedList;

public final class PooledTexture extends GlTexture {

  public final TexturePool pool;

  public com.google.android.material.bottomsheet.a_2 owner;
  public String key;

  public PooledTexture(TexturePool pool,
                       int target, int level, int internalFormat, int width, int height, int border, int format,
                       int type) {
    super(target, level, internalFormat, width, height, border, format, type, null);
    this.pool = pool;
    this.pool.cachedUsers = pool.cachedUsers + 1;
  }

  @Override
  public final void release() {
    if (pool.bypass) {
      GLES20.glDeleteTextures(1, new int[]{texture}, 0);
    } else {
      LinkedList<PooledTexture> freeList = pool.freeList;
      freeList.addFirst(this);
      // Over capacity: delete the surplus from the tail of the free list
      if (freeList.size() > pool.capacity) {
        // Keeps the list at capacity after each release: with capacity 50 and 51 entries, n is 1
        // and the oldest texture at the tail is deleted.
        int n = Math.min(freeList.size() - pool.capacity, freeList.size());
        for (int i = 0; i < n; i++) {
          GLES20.glDeleteTextures(1, new int[]{freeList.removeLast().texture}, 0);
        }
      }
    }
    if (owner != null) {
      this.owner = null;
    }
  }

  @Override
  public void unref() {
    pool.cachedUsers = pool.cachedUsers - 1;
    super.unref();
  }

  @Override
  public GlTexture ref() {
    pool.cachedUsers = pool.cachedUsers + 1;
    super.ref();
    return this;
  }
}
