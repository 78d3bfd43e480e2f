package kotlin.collections;

import java.util.Collection;

/** Collection helpers. */
public final class z_2 {
    private z_2() {
    }

    /** The size of a collection, or 10 for other iterables, as a starting list capacity. */
    public static int b0(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
