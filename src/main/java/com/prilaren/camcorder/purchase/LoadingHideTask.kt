package com.prilaren.camcorder.purchase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import android.view.View

/**
 * Coroutine body for PurchaseDialog: shows the loading view for two seconds, then hides it
 * and shows the price loading state again if no product price has arrived.
 */
class LoadingHideTask(private val dialog: PurchaseDialog) {
    suspend operator fun invoke(scope: CoroutineScope) {
        dialog.binding.loadingView.show()
        // The loading view stays 2000 ms even if the price arrives sooner.
        delay(2000L)
        dialog.hidePriceLoading()
        dialog.binding.loadingView.run {
            visibility = View.GONE
            binding.ivLoading.clearAnimation()
        }
        // Undoes the hide above while no product price has arrived.
        if (PurchaseRepositoryProvider.instance.productFlow.value.isEmpty()) {
            dialog.showPriceLoading()
        }
    }
}
