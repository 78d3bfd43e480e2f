/*
 * Mirrors the price text flow onto the dialog: an empty value shows the price loader and any other
 * value hides it, until collection is cancelled.
 */
package com.prilaren.camcorder.update

import com.prilaren.camcorder.purchase.PurchaseRepositoryProvider

private suspend fun CameraUpdateDialog.observePurchaseState() {
    PurchaseRepositoryProvider.instance.priceTextFlow().collect { products ->
        if (products.isEmpty()) {
            showPriceLoading()
        } else {
            hidePriceLoading()
        }
    }
}
