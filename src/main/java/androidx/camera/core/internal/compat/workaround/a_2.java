package androidx.camera.core.internal.compat.workaround;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

/** Compares two values by each selector in turn; the first selector that tells them apart decides. */
public final class a_2 implements Comparator {
    public final Object a;
    public final int b;

    public a_2(Object selectors, int kind) {
        this.a = selectors;
        this.b = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        for (Function1 selector : (Function1[]) a) {
            Comparable a = (Comparable) selector.invoke(first);
            Comparable b = (Comparable) selector.invoke(second);
            // null sorts before any non-null value.
            int result = a == b ? 0 : a == null ? -1 : b == null ? 1 : a.compareTo(b);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
