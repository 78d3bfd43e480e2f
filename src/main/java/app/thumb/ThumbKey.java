/*
 * Mutable key pairing a position with an arbitrary key object. equals and hashCode use both
 * fields, and Objects.equals lets key be null on either side.
 */
package app.thumb;

import java.util.Arrays;
import java.util.Objects;

public final class ThumbKey {
    public long position;
    public Object key;
    public ThumbKey() {}

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ThumbKey.class != o.getClass()) return false;
        final ThumbKey thumbKey = (ThumbKey) o;
        return position == thumbKey.position && Objects.equals(key, thumbKey.key);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{key, position});
    }
}
