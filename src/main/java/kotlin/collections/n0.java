package kotlin.collections;

import java.util.Map;

/** Map helpers. */
public final class n0 {
    private n0() {
    }

    /** The shared empty read-only map. */
    public static Map D() {
        return MapsKt.emptyMap();
    }
}
