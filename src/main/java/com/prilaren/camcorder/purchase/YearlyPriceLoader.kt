package com.prilaren.camcorder.purchase

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body for PurchaseDialog: stores the pro expiry time, then queries the yearly product.
 */
class YearlyPriceLoader(private val dialog: PurchaseDialog) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The expiry time is stored before the yearly product query is sent.
        dialog.lastExpiredTime = dialog.fetchProExpiredTime()
        dialog.purchaseViewModel.purchaseEvents.send(PurchaseManager.yearlySkus.first())
    }
}
