/*
 * Runs one billing step chosen by kind: 0 starts work on the shared client once connected, 1 only
 * reads a field, and any other value queries in-app and subscription purchases into one list.
 * begin hands the shared client a kind-2 task whose run reaches endLoading.
 */
package app.billing;

import android.util.Log;

import androidx.media3.exoplayer.source.l_2;

import com.android.billingclient.api.g_2;
import com.prilaren.camcorder.exoplayer.preview.PreviewTaskRunnable;
import com.prilaren.camcorder.purchase.PurchaseManager;

import java.util.ArrayList;

public final class BillingTask implements Runnable {

    public final int kind;
    public final g_2 client;

    public BillingTask(g_2 client, final int kind) {
        this.kind = kind;

        this.client = client;
    }

    @Override
    public final void run() {

        final int _switch = kind;
        final g_2 _client = this.client;

        // The default label comes first in source, but case 0 still matches a kind of 0.
        switch (_switch) {

            case 1: {
                end(_client);
                break;
            }

            default: {
                endLoading(_client);
                break;
            }

            case 0: {
                begin(_client);
                break;
            }
        }
    }

    // Called once the billing service is connected: queries purchases and product details.
    private static void begin(final g_2 client) {
        // Only the parameter's field is checked; the work below uses BillingHolder.sharedClient
        // instead. The log line is written even when this check fails.
        if (client.g != null) {
            final g_2 shared = BillingHolder.sharedClient;
            // Kind 2 falls to the default branch of run, which calls endLoading.
            shared.d(new BillingTask(shared, 2));
            final PurchaseManager manager = PurchaseManager.INSTANCE;
            if (shared.e()) {
                final androidx.media3.extractor.mp4.a_2 listener = PurchaseManager.billingCallbackHelper;
                // Both requests share one listener; lifetimeSkus go with "inapp" and yearlySkus
                // with "subs".
                shared.d(new l_2(shared, "inapp", PurchaseManager.lifetimeSkus, listener, 2));
                shared.d(new l_2(shared, "subs", PurchaseManager.yearlySkus, listener, 2));
            } else {
                shared.h(new PreviewTaskRunnable(manager, 6), null);
            }
            manager.refreshSubscriptions();
        }
        Log.w("BillingHelper", "<<<<<<< Google Play Service has connected. >>>>>>>");
    }

    private static void endLoading(final g_2 client) {

        // [0]: in-app purchases received, [1]: subscription purchases received
        final boolean[] arrobj = {false, false};
        client.c = true;
        final ArrayList<Object> arrayList = new ArrayList<Object>();
        final androidx.camera.core.processing.TaskDispatchRunnable triggerOnTaskComp = new androidx.camera.core.processing.TaskDispatchRunnable(client, 15, arrobj, arrayList);

        client.g("inapp", new PurchaseQueryListener(arrayList, arrobj, triggerOnTaskComp, 0));
        try {
            if (client.b()) {
                client.g("subs", new PurchaseQueryListener(arrayList, arrobj, triggerOnTaskComp, 1));
            } else {
                // With no subscription query, its flag is set and the callback run here so it is
                // not left waiting for results that never come.
                arrobj[1] = true;
                triggerOnTaskComp.run();
            }
        } catch (final Exception ex) {
            Log.e("BillingHelper", "query subscription purchase error!");
        }
    }

    private static void end(final g_2 t) {
        final Object state = t.g;
    }
}
