package com.prilaren.camcorder.halloween

import com.prilaren.camcorder.purchase.VipStatusProvider
import kotlinx.coroutines.flow.combine

/**
 * Combines the view model's filter parameters with the VIP state and collects the result.
 */
class HalloweenStateObserver(private val dialog: HalloweenDialog) {
    suspend operator fun invoke() {
        // Emits only after both flows have produced a value, then again on every change to either.
        combine(
            dialog.viewModel.currentIndex,
            VipStatusProvider.vipStatusFlow,
            dialog::isProPackLocked
        ).collect(HalloweenFlowCollector(dialog, 1))
    }
}
