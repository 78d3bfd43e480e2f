/*
 * For non-VIP users, shows full-screen loading. After two seconds it hides both the price and
 * full-screen loading.
 */
package com.prilaren.camcorder.update

import android.view.View
import com.prilaren.camcorder.purchase.PurchaseRepositoryProvider
import com.prilaren.camcorder.purchase.VipStatusProvider
import kotlinx.coroutines.delay

private suspend fun CameraUpdateDialog.hideLoadingAfterDelay() {
    if (!VipStatusProvider.instance.isVip()) {
        binding.fullLoading.show()
    }
    delay(2000)
    hidePriceLoading()
    val fullLoading = binding.fullLoading
    fullLoading.visibility = View.GONE
    fullLoading.binding.ivLoading.clearAnimation()
    // Checked after the delay, so only an empty price list brings price loading back.
    if (PurchaseRepositoryProvider.instance.priceFlow.value.isEmpty()) {
        showPriceLoading()
    }
}
