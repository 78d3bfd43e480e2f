/*
 * Mutable key wrapping one position. Equality and hashing depend on that value alone, so two keys
 * with the same position are interchangeable in hash maps.
 */
package app.thumb;

import java.util.Arrays;

public final class TimeKey {
    public long position;
    public TimeKey() {}

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TimeKey.class != o.getClass()) return false;
        final TimeKey timeKey = (TimeKey) o;
        return position == timeKey.position;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{position});
    }
}
