/*
 * Immutable pair of start and end times, compared field by field; nothing here requires start to
 * come before end.
 */
package app.edit;

public final class CutAttributes extends com.bumptech.glide.d {

    public final long startTime;
    public final long endTime;

    public CutAttributes(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CutAttributes)) {
            return false;
        }
        CutAttributes cutAttributes = (CutAttributes) obj;
        return this.startTime == cutAttributes.startTime && this.endTime == cutAttributes.endTime;
    }

    public int hashCode() {
        long start = this.startTime;
        long end = this.endTime;
        // Each long is folded by XORing its high and low 32 bits, then the two are combined as
        // start*31+end; for start 1 and end 2 the hash is 33.
        return (((int) (start ^ (start >>> 32))) * 31) + ((int) (end ^ (end >>> 32)));
    }

    public String toString() {
        return androidx.compose.animation.a_2.q(new StringBuilder("CutAttributes(startTime=").append(this.startTime)
                .append(", endTime="), this.endTime, ')');
    }
}
