package com.google.android.gms.internal.ads;

/** A merged helper selected by its kind. */
public final class m60 {
    public final int a;

    public m60(int kind) {
        this.a = kind;
    }
}
