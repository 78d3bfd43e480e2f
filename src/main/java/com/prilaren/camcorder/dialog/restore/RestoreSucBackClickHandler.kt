/*
 * Closes the restore-success dialog by navigating up when its back control is clicked.
 */
package com.prilaren.camcorder.dialog.restore

import android.view.View
import androidx.navigation.fragment.findNavController

class RestoreSucBackClickHandler(private val dialog: RestoreSucDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        val purchaseEntry = dialog.findNavController().currentBackStack.value
            .firstOrNull { entry -> entry.destination.label == "PurchaseDialog" }
        if (purchaseEntry != null) {
            // nothing is handed back to the purchase dialog entry
        }
        // Only the current destination is popped, so the user lands on whichever entry lies
        // beneath it.
        dialog.findNavController().navigateUp()
    }
}
