package kotlin.jvm.internal;

import kotlin.reflect.KMutableProperty1;

public final class h0_2 {
    private h0_2() {
    }

    /** The reflected form of a mutable property reference. */
    public static KMutableProperty1 b(MutablePropertyReference1 reference) {
        return Reflection.mutableProperty1(reference);
    }
}
