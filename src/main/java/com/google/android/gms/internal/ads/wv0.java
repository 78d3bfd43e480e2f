package com.google.android.gms.internal.ads;

/** A merged helper selected by its kind. */
public final class wv0 {
    public final int a;

    public wv0(int kind) {
        this.a = kind;
    }
}
