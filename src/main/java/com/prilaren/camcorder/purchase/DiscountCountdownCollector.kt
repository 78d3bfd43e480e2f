package com.prilaren.camcorder.purchase

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body for DiscountRemindDialog: collects the countdown view model's flow.
 */
class DiscountCountdownCollector(private val dialog: DiscountRemindDialog) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val collector = DiscountRemindCollector(dialog, 1)
        // Mode 1 marks these values as remaining time; the price collector uses 0.
        dialog.viewModel.remainingFlow.collect(collector)
    }
}
