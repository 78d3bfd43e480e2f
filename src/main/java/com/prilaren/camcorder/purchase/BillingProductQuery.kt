/*
 * Refreshes billing product data twice, five seconds apart, through the shared billing client.
 * Each refresh either sends one request for the "inapp" lifetime SKUs and one for the "subs"
 * yearly SKUs, or hands the purchase repository to a PreviewTaskRunnable given to the client.
 */
package com.prilaren.camcorder.purchase

import androidx.media3.exoplayer.source.l_2
import app.billing.BillingHolder
import com.prilaren.camcorder.exoplayer.preview.PreviewTaskRunnable
import kotlinx.coroutines.delay

object BillingProductQuery {

    // Queries the products, then once more after five seconds.
    suspend fun query() {
        refresh()
        delay(5000L)
        refresh()
    }

    private fun refresh() {
        val billing = PurchaseRepositoryProvider.instance.store.purchaseRepository
        val client = BillingHolder.sharedClient
        if (client.e()) {
            val listener = PurchaseManager.billingCallbackHelper
            // Both requests share one listener, so results for both product types arrive at the
            // same callback.
            client.d(l_2(client, "inapp", PurchaseManager.lifetimeSkus, listener, 2))
            client.d(l_2(client, "subs", PurchaseManager.yearlySkus, listener, 2))
        } else {
            // Not connected yet: connect first.
            client.h(PreviewTaskRunnable(billing, 6), null)
        }
    }
}
