// Stand-in for Play Billing's BillingClientImpl (b in the merged app; the billing library is not
// served in the version the app needs). There is no store here: the client never connects, so it is
// never ready, owns nothing and supports no feature.
package com.android.billingclient.api;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public class b {

    public b(Context context, g_2 purchasesUpdatedListener) {
    }

    /** isReady: never, there is no store to connect to. */
    public boolean b() {
        return false;
    }

    /** startConnection: setup never succeeds, so neither callback runs. */
    public void startConnection(Runnable onConnected, Runnable onDisconnected) {
        Log.w("BillingClient", "Billing service unavailable on this device.");
    }

    /** isFeatureSupported: a client that is not connected answers SERVICE_DISCONNECTED (-1). */
    public i_2 isFeatureSupported(String feature) {
        return disconnected();
    }

    /** queryPurchasesAsync: a client that is not connected answers SERVICE_DISCONNECTED, no purchases. */
    public void h(String productType, p_2 listener) {
        listener.a(disconnected(), new ArrayList());
    }

    private static i_2 disconnected() {
        i_2 result = new i_2();
        result.a = -1;
        result.b = "Service disconnected.";
        return result;
    }
}
