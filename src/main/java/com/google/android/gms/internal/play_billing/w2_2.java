package com.google.android.gms.internal.play_billing;

/** A billing call that succeeded, as logged. */
public final class w2_2 {
}
