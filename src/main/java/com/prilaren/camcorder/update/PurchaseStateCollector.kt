/*
 * Mirrors each price list emission onto the dialog: an empty list shows price loading, and any
 * products hide it.
 */
package com.prilaren.camcorder.update

import com.prilaren.camcorder.purchase.PurchaseRepositoryProvider

private suspend fun CameraUpdateDialog.observePurchaseState() {
    PurchaseRepositoryProvider.instance.priceFlow.collect { products ->
        if (products.isEmpty()) {
            showPriceLoading()
        } else {
            hidePriceLoading()
        }
    }
}
