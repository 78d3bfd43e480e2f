package com.google.android.gms.internal.ads;

/** A merged helper selected by its kind. */
public final class h70 {
    public final int a;

    public h70(int kind) {
        this.a = kind;
    }
}
