package com.google.android.gms.internal.play_billing;

/** The billing client's description of itself, sent along with each log event. */
public final class g3_2 {
}
