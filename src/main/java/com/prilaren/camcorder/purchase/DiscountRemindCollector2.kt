package com.prilaren.camcorder.purchase

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body for DiscountRemindDialog: collects the price flow.
 */
class DiscountRemindCollector2(private val dialog: DiscountRemindDialog) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = PurchaseRepositoryProvider.instance.priceFlow
        // Mode 0 marks these values as prices; the countdown collector uses 1.
        flow.collect(DiscountRemindCollector(dialog, 0))
    }
}
