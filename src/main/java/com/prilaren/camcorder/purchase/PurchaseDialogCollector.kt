package com.prilaren.camcorder.purchase

import com.prilaren.camcorder.purchase.banner.PurchaseConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

// Combines the countdown, VIP, banner config and subscription flows and collects them into the dialog.
class PurchaseDialogCollector(
    private val dialog: PurchaseDialog,
) {

    /**
     * combine emits only once all four flows have each emitted, then re-runs
     * DiscountCountdownUpdater on every later change.
     */
    suspend operator fun CoroutineScope.invoke() = with(dialog) {
        combine(
            countdownViewModel.remainingFlow,
            VipStatusProvider.vipStatusFlow,
            PurchaseConfig.configFlow,
            PurchaseManager.subscribedFlow,
            transform = DiscountCountdownUpdater(this@PurchaseDialogCollector.dialog)::invoke
        ).collect(PurchaseUiCollector(this@PurchaseDialogCollector.dialog, 3))
    }

}
