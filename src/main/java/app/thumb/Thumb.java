/*
 * Holds one thumbnail: a fixed start time, a mutable end time, the cached bitmap entry once
 * loaded, and the real frame time that entry came from.
 */
package app.thumb;

import app.bitmapcache.BitmapEntry;

import java.util.Arrays;

public final class Thumb implements Comparable {
    public final long startTime;
    public long endTime;
    public BitmapEntry bitmap;
    public long realTime;
    public Thumb(long start, long end) {
        this.startTime = start;
        this.endTime = end;
    }

    public final boolean hasBitmap() {
        return this.bitmap != null;
    }

    /**
     * Ordering, equality and hashCode all use realTime alone, so two thumbs with different start
     * times but the same realTime are equal. A thumb that was never filled has realTime 0.
     */
    @Override
    public final int compareTo(Object o) {
        final Thumb thumb = (Thumb) o;
        return Long.compare(realTime, thumb.realTime);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Thumb.class != o.getClass()) return false;
        final Thumb thumb = (Thumb) o;
        return realTime == thumb.realTime;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{realTime});
    }

    @Override
    public final String toString() {
        return androidx.compose.animation.a_2.q(new StringBuilder("Thumb{, realT="), realTime, '}');
    }
}
