/*
 * Iterates an x41 by forwarding hasNext and next to the source's own iterator, while h21 refuses
 * remove.
 */
package com.google.android.gms.internal.ads;

import java.util.Iterator;

/** Walks the elements of an x41. */
public final class y31 extends h21 {
    public final Iterator<Object> a;

    public y31(x41 source) {
        this.a = source.iterator();
    }

    @Override
    public final boolean hasNext() {
        return a.hasNext();
    }

    @Override
    public final Object next() {
        return a.next();
    }
}
