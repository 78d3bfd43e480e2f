/*
 * Each click of the view it is set on runs the dialog's animated close.
 */
package com.prilaren.camcorder.purchase

import android.view.View

/**
 * Click handler for PurchaseDialog.
 */
class PurchaseDialogClickListener(private val dialog: PurchaseDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.animateClose()
    }
}
