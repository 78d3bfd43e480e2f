/*
 * Fills the purchase dialog's price texts from one product price and the subscription flag, then
 * picks which price group is shown. An empty price brings back the loading state instead of
 * setting texts, but the group choice still runs in both cases.
 */
package com.prilaren.camcorder.purchase

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.purchase.banner.PurchaseConfig

/**
 * Coroutine body for PurchaseDialog: shows the price texts and switches between the
 * original and the discount price groups.
 */
class PurchasePriceUpdater(private val dialog: PurchaseDialog) {
    suspend operator fun invoke(price: String, isSubscribed: Boolean) {
        if (price.isNotEmpty()) {
            dialog.hidePriceLoading()
            dialog.binding.bottomOneText.text = PurchaseRepositoryProvider.instance.priceFlow.value
            dialog.binding.bottomThreeText.text = price
            PurchaseConfig.configFlow.value?.let {
                val provider = it.yearPromoDesc.localize()
                val array = arrayOf(price)
                val format = provider.format(*array)
                dialog.binding.yearPDescFull.text = format
            }
        } else {
            dialog.showPriceLoading()
        }
        val discountPrice = PurchaseRepositoryProvider.instance.priceFlow.value
        // The discount price counts as loaded only when it is non-empty and not the literal text
        // "null"; for example "" or "null" keeps the original group visible.
        val isLoaded = discountPrice.isNotEmpty() && discountPrice != "null"
        val state = isLoaded && !isSubscribed
        dialog.binding.groupOrigin.visibility = if (state) View.INVISIBLE else View.VISIBLE
        dialog.binding.groupFYD.visibility = if (state) View.VISIBLE else View.INVISIBLE
        // The description's end constraint follows the same state, so its layout switches together
        // with the group visibility.
        dialog.binding.yearPDescFull.updateLayoutParams<ConstraintLayout.LayoutParams> {
            endToStart = if (state) R.id.year_p_price_desc else R.id.year_p_price_origin
        }
    }
}
