package com.google.android.gms.internal.ads;

/** A source of elements that can be walked. */
public abstract class x41 implements Iterable<Object> {
}
