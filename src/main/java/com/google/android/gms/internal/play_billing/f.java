package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;

/** An unchangeable list, copied from the collection it is made from. */
public final class f extends AbstractList {
    private final Object[] items;

    public f(Collection items) {
        this.items = items.toArray();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
