package com.google.android.gms.internal.ads;

/** The result of one finished video recording: its length in nanoseconds, then its width and height. */
public final class q3_2 {
    public final long a;
    public final int b;
    public final int c;

    public q3_2(long a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
