package com.google.android.gms.internal.measurement;

/**
 * A pair of slots. Built around one object, kept in e (the filter whose textures are bound, or
 * nothing for a purchase's product parameters, where d then takes the product details and e the
 * offer token).
 */
public final class b5_2 {
    public Object d;
    public Object e;

    public b5_2(Object e) {
        this.e = e;
    }
}
