package com.google.android.gms.internal.ads;

/**
 * The listener the debug panel's version lists report to; c is the screen or dialog that set it.
 */
public final class nq1 {
    public final Object c;

    public nq1(Object c) {
        this.c = c;
    }
}
