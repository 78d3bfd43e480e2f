/*
 * Runs the purchase dialog's animated close whenever this back-press handler is invoked.
 */
package com.prilaren.camcorder.purchase

import androidx.activity.OnBackPressedCallback

internal class BackPressCallback(private val dialog: PurchaseDialog) :
    (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        dialog.animateClose()
    }
}
