package com.google.android.gms.internal.ads;

import java.util.Iterator;

/** An iterator that does not remove. */
public abstract class h21 implements Iterator<Object> {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
