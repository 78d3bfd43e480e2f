/*
 * A Glide key that pairs another key with an int version, so the same wrapped key under different
 * versions gives distinct memory and disk cache keys.
 */
package app.cache.key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.Key;

public final class CompositeKey implements Key {

  public final int version;
  public final Key wrappedKey;

  public CompositeKey(int version, Key wrappedKey) {
    this.version = version;
    this.wrappedKey = wrappedKey;
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    wrappedKey.updateDiskCacheKey(messageDigest);
    // The version is appended as four big-endian bytes after the wrapped key's bytes; for example,
    // version 1 adds 00 00 00 01.
    messageDigest.update(
        ByteBuffer.allocate(Integer.SIZE / Byte.SIZE).putInt(version).array());
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof CompositeKey) {
      CompositeKey other = (CompositeKey) o;
      // equals and hashCode both use version and wrappedKey, which keeps them consistent.
      return version == other.version && wrappedKey.equals(other.wrappedKey);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Util.hashCode(wrappedKey, version);
  }
}
