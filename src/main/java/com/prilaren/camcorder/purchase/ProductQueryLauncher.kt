/*
 * Each time the dialog reaches RESUMED, it restarts the countdown, picks one of two billing-client
 * calls based on the client's e() result, and then calls PurchaseManager.refreshSubscriptions().
 * The block is cancelled when the dialog falls below RESUMED and runs again on the next resume.
 */
package com.prilaren.camcorder.purchase

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.exoplayer.source.l_2
import app.billing.BillingHolder
import com.prilaren.camcorder.exoplayer.preview.PreviewTaskRunnable

class ProductQueryLauncher(private val dialog: PurchaseDialog) {
    suspend operator fun invoke() {
        dialog.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            dialog.restartCountdown()

            val purchaseManager = PurchaseRepositoryProvider.instance.store.purchaseRepository
            val billingClient = BillingHolder.sharedClient

            // Both product types are queried only while the billing client is ready
            if (billingClient.e()) {
                // Both calls share the same callback helper and differ only in the product type
                // string and the SKU list.
                billingClient.d(l_2(billingClient, "inapp", PurchaseManager.lifetimeSkus, PurchaseManager.billingCallbackHelper, 2))
                billingClient.d(l_2(billingClient, "subs", PurchaseManager.yearlySkus, PurchaseManager.billingCallbackHelper, 2))
            } else {
                billingClient.h(PreviewTaskRunnable(purchaseManager, 6), null)
            }

            // This runs whichever branch was taken above.
            PurchaseManager.refreshSubscriptions()
        }
    }
}
