/*
 * A Glide key wrapping a non-null object. Equality and hash delegate to the object, and the disk
 * bytes are its toString() encoded with Key.CHARSET.
 */
package app.cache.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {

  public final Object object;

  public ObjectKey(Object object) {
    // Null is rejected here, so equals, hashCode and toString can dereference object without
    // checks.
    com.bumptech.glide.util.Preconditions.checkNotNull(object);
    this.object = object;
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    // Objects that are unequal but print the same text produce the same disk cache bytes.
    messageDigest.update(object.toString().getBytes(Key.CHARSET));
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return object.hashCode();
  }

  @Override
  public final String toString() {
    return "ObjectKey{" +
        "object=" + object +
        '}';
  }
}
