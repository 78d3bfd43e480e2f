/*
 * Mutable holder for a start, end and gap with value equality over all three fields. hashCode
 * boxes the same three fields, so equal instances hash alike.
 */
package app.thumb;

import java.util.Arrays;

public final class RangeAndGap {
    public long start;
    public long end;
    public long gap;
    public RangeAndGap() {}

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || RangeAndGap.class != o.getClass()) return false;
        final RangeAndGap that = (RangeAndGap) o;
        // Each long is widened to double before Double.compare. The checks stop at the first field
        // that differs, so later fields are not read.
        final boolean a = Double.compare(that.start, start) == 0;
        if (!a) return false;
        final boolean b = Double.compare(that.end, end) == 0;
        if (!b) return false;
        return Double.compare(that.gap, gap) == 0;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{start, end, gap});
    }

    @Override
    public final String toString() {
        return androidx.compose.animation.a_2.q(new StringBuilder("RangeAndGap{start=").append(start).append(", end=")
                .append(end).append(", gap="), gap, '}');
    }
}
