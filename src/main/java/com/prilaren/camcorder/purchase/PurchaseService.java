/*
 * Singleton entry point to purchase state: reads come from static PurchaseManager flows, and
 * refreshPurchases hands a BillingTask of kind 2 to the shared BillingHolder client.
 */
package com.prilaren.camcorder.purchase;

import app.billing.BillingHolder;
import app.billing.BillingTask;
import com.prilaren.camcorder.channel.PurchaseChannel;

import kotlin.Unit;

public final class PurchaseService implements PurchaseRepositoryProvider {
    public static final PurchaseService INSTANCE = new PurchaseService();
    public final PurchaseChannel store = new PurchaseChannel();

    public final boolean isNotPremium() {
        // getClass() here only forces a NullPointerException if purchaseRepository is null; the
        // flows that are read are static on PurchaseManager.
        this.store.purchaseRepository.getClass();
        return !((Boolean) PurchaseManager.subscribedFlow.getValue()).booleanValue();
    }

    /**
     * Returns the yearly intro price flow, while getProductFlow returns the plain yearly price
     * flow.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow<String> getPriceFlow() {
        this.store.purchaseRepository.getClass();
        return PurchaseManager.yearlyIntroPriceFlow;
    }

    public final kotlinx.coroutines.flow.MutableStateFlow<String> getProductFlow() {
        this.store.purchaseRepository.getClass();
        return PurchaseManager.yearlyPriceFlow;
    }

    public final Object refreshPurchases() {
        this.store.purchaseRepository.getClass();
        com.android.billingclient.api.g_2 client = BillingHolder.sharedClient;
        client.getClass();
        client.d(new BillingTask(client, 2));
        return Unit.INSTANCE;
    }
}
