package kotlin.collections;

import java.util.ArrayList;
import java.util.Collection;

/** List conversions: the non-null elements (w0) and numbers as an int array (b1). */
public final class d0_2 {
    private d0_2() {
    }

    /** The values as an int array, in order. */
    public static int[] b1(Collection<? extends Number> values) {
        int[] result = new int[values.size()];
        int i = 0;
        for (Number value : values) {
            result[i++] = value.intValue();
        }
        return result;
    }

    /** A new list of the elements that are not null, in order. */
    public static ArrayList w0(Iterable elements) {
        ArrayList result = new ArrayList();
        for (Object element : elements) {
            if (element != null) {
                result.add(element);
            }
        }
        return result;
    }
}
