package com.google.android.gms.internal.ads;

/**
 * Holds the state object of a frame source (a FrameState for serial frames) in c.
 */
public final class f0_2 {
    public final Object c;

    public f0_2(Object c) {
        this.c = c;
    }
}
