package com.google.android.gms.internal.play_billing;

/** How an event was sampled; o() marks it as sampled by device. */
public final class i3_2 {
    public boolean byDevice;

    public static v0_2 p() {
        return new v0_2(new i3_2());
    }

    public static void o(i3_2 sampling) {
        sampling.byDevice = true;
    }
}
