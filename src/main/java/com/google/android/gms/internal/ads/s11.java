package com.google.android.gms.internal.ads;

/** A test on one element. */
public interface s11 {
    boolean zza(Object element);
}
