package com.android.billingclient.api;

import android.content.Context;

import com.google.android.gms.internal.play_billing.n3_2;

/**
 * Stand-in for the billing client's log sink (the billing library is not served): no logging
 * service is reached, so events handed to d are not sent anywhere.
 */
public final class c0_2 {
    public c0_2(Context context) {
    }

    public final void d(n3_2 event) {
    }
}
