/*
 * Waits two seconds, then moves the dialog's apngImageView forward by one item.
 */
package com.prilaren.camcorder.purchase

import kotlinx.coroutines.delay

internal suspend fun PurchaseDialog.autoScroll() {
    delay(2000L)
    binding.apngImageView.let {
        it.setCurrentItem(it.currentItem + 1)
    }
}
