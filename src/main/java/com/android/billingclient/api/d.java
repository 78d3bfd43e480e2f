package com.android.billingclient.api;

import com.google.android.gms.internal.measurement.b5_2;

/** One product of a purchase flow: its details a and the offer token b chosen for it. */
public final class d {
    public final o_2 a;
    public final String b;

    public d(b5_2 builder) {
        this.a = (o_2) builder.d;
        this.b = (String) builder.e;
    }
}
