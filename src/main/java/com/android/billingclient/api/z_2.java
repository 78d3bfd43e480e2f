package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.t2_2;

/** Builds the billing client's log entries for failed calls. */
public final class z_2 {
    /** Read once so the class is loaded before logging. */
    public static int a;

    private z_2() {
    }

    /** The entry for a call of kind billingAction that failed for reason, with its result. */
    public static t2_2 b(int reason, int billingAction, i_2 result) {
        return new t2_2(reason, billingAction, result.a, result.b);
    }
}
