package app.cache;

import java.util.LinkedList;

/**
 * capacity limits the free textures kept, not the textures in use.
 */
public final class TexturePool {

  public int capacity = 100;

  public final LinkedList<PooledTexture> freeList = new LinkedList<>();

  // Once set, released textures are deleted instead of being pooled
  public boolean bypass = false;

  public int cachedUsers;
}
