/*
 * A single shared list that is always empty: its size is 0, it prints as [], and any get throws an
 * IndexOutOfBoundsException naming the index.
 */
package kotlin.collections;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/** The shared empty list. */
public final class f0_2 extends AbstractList<Object> implements RandomAccess, Serializable {
    public static final f0_2 INSTANCE = new f0_2();

    private f0_2() {
    }

    @Override
    public Object get(int index) {
        // AbstractList builds iteration, contains and equals on size and get, so they all behave
        // as for an empty list.
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }
}
