// Stand-in for Play Billing's BillingClientImpl (b in the merged app; the billing library is not
// served in the version the app needs). There is no store here: the client never connects, so it is
// never ready, owns nothing and supports no feature.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class b {

    /** The billing library version sent with a buy intent request. */
    public final String b = "6.0.1";
    /** The main-thread handler. */
    public final Handler c = new Handler(Looper.getMainLooper());
    /** Where purchase updates go: its c is the listener given at construction. */
    public final UpdatesReceiver d;
    /** The application. */
    public final Context e;
    /** The billing log; this stand-in keeps none, as there is no store to report to. */
    public a0_2 f_3;
    /** Store features; a client that never connects learns of none. */
    public boolean i;
    public boolean l;
    public boolean n;
    public boolean q;
    public boolean r;
    public boolean s;
    public boolean t;
    public boolean z;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public b(Context context, g_2 purchasesUpdatedListener) {
        this.e = context;
        this.d = new UpdatesReceiver(purchasesUpdatedListener);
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

    /** Ends a purchase flow with result; with no store there is no purchase to hand on, so it is logged. */
    public void d(i_2 result) {
        Log.w("BillingClient", "Purchase flow ended: " + result.a + " " + result.b);
    }

    /**
     * Runs callable off the main thread. If it has not finished after timeoutMillis, it is cancelled
     * and onTimeout (when given) runs on handler.
     */
    public Future g(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        Future future = executor.submit(callable);
        if (onTimeout != null) {
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMillis);
        }
        return future;
    }

    /** getBuyIntent: there is no store, so it answers BILLING_UNAVAILABLE (3) and no intent. */
    public Bundle getBuyIntent(int apiVersion, String sku, String skuType, Bundle extraParams) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 3);
        answer.putString("DEBUG_MESSAGE", "Billing service unavailable on device.");
        return answer;
    }

    private static i_2 disconnected() {
        i_2 result = new i_2();
        result.a = -1;
        result.b = "Service disconnected.";
        return result;
    }

    /** The receiver of purchase updates: c is the app's listener. */
    public static final class UpdatesReceiver {
        public final Object c;

        UpdatesReceiver(Object listener) {
            this.c = listener;
        }
    }
}
