package com.prilaren.camcorder.purchase

import com.prilaren.camcorder.activity.camera.FilterStepCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

/**
 * Coroutine body for PurchaseDialog: combines the product and subscription flows
 * and passes each pair to the price updater.
 */
class PurchaseDialogLoader(private val dialog: PurchaseDialog) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val productFlow = PurchaseRepositoryProvider.instance.productFlow
        val purchaseFlow = PurchaseManager.subscribedFlow
        val updater = PurchasePriceUpdater(dialog)
        // combine emits once both flows have a value, then on each change; the updater runs in the
        // transform.
        combine(productFlow, purchaseFlow) { a, b -> updater(a, b) }
            .collect(FilterStepCollector.NOOP_PAYLOAD)
    }
}
