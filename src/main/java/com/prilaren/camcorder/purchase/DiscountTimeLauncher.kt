/*
 * Each time the dialog reaches RESUMED, it rereads the pro expiry time and calls setPurchaseFlag
 * only if that time differs from the stored lastExpiredTime, then stores the new value.
 */
package com.prilaren.camcorder.purchase

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class DiscountTimeLauncher(private val dialog: PurchaseDialog) {
    suspend operator fun invoke() {
        dialog.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            val expiredTime = dialog.fetchProExpiredTime()
            if (dialog.lastExpiredTime != expiredTime) {
                dialog.setPurchaseFlag()
                dialog.lastExpiredTime = expiredTime
            }
        }
    }
}
