package com.google.android.gms.internal.play_billing;

/** Read once so the hashing used for log sampling is set up first. */
public final class z_2 {
    public static int a;
}
