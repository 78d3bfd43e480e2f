/*
 * Supplies a Boolean telling whether offset sits a whole number of the smaller step away from
 * origin, whatever the mode.
 */
package app.thumb;

import androidx.core.util.Supplier;

public final class AlignmentCheck implements Supplier {
    public final int mode;
    public final long offset;
    public final long origin;
    public final long stepA;
    public final long stepB;

    public AlignmentCheck(long offset, long origin, long stepA, long stepB, int mode) {
        this.mode = mode;
        this.offset = offset;
        this.origin = origin;
        this.stepA = stepA;
        this.stepB = stepB;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0:
                // Example: offset 9000, origin 1000 and steps 2000 and 3000 give 8000 % 2000 == 0,
                // so the result is true. A negative difference that divides evenly also gives
                // true, because the remainder is zero.
                return (offset - origin) % Math.min(stepA, stepB) == 0;
            default:
                return (offset - origin) % Math.min(stepA, stepB) == 0;
        }
    }
}
