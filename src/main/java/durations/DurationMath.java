package durations;

import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

/**
 * kotlin.time.Duration values as Java sees them: a long whose lowest bit says the rest holds
 * nanoseconds (0) or milliseconds (1).
 */
public final class DurationMath {
    /** Duration.INFINITE: the largest millisecond value. */
    public static final long INFINITE = (4611686018427387903L << 1) + 1;
    /** Duration.INFINITE negated. */
    public static final long NEG_INFINITE = (-4611686018427387903L << 1) + 1;

    private DurationMath() {
    }

    public static boolean isInfinite(long duration) {
        return duration == INFINITE || duration == NEG_INFINITE;
    }

    /**
     * The duration in whole units, rounded toward zero; infinite durations give Long.MAX_VALUE or
     * Long.MIN_VALUE.
     */
    public static long toLong(long duration, DurationUnit unit) {
        if (duration == INFINITE) {
            return Long.MAX_VALUE;
        }
        if (duration == NEG_INFINITE) {
            return Long.MIN_VALUE;
        }
        DurationUnit storageUnit = ((int) duration & 1) == 0 ? DurationUnit.NANOSECONDS : DurationUnit.MILLISECONDS;
        return DurationUnitKt.toTimeUnit(unit).convert(duration >> 1, DurationUnitKt.toTimeUnit(storageUnit));
    }
}
