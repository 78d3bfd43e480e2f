package billingflow;

import android.app.Activity;

import androidx.media3.exoplayer.source.l_2;

import app.purchase.PurchaseRequest;
import app.work.BillingCallback;

import com.android.billingclient.api.g_2;

import java.util.Collections;

/**
 * Queued by PurchaseManager.launchBillingFlow: looks up the details of the one product, and
 * BillingCallback launches the store's purchase flow with them (or reports failure).
 */
public final class BillingLaunchTask implements Runnable {
    public final g_2 client;
    public final String skuType;
    public final String sku;
    public final Activity activity;
    public final int kind;

    public BillingLaunchTask(g_2 client, String skuType, String sku, Activity activity, int kind) {
        this.client = client;
        this.skuType = skuType;
        this.sku = sku;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        PurchaseRequest request = new PurchaseRequest(client, activity, sku, skuType);
        new l_2(client, skuType, Collections.singletonList(sku), new BillingCallback(request, kind), 2).run();
    }
}
