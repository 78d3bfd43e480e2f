/*
 * Closes the no-login-twice dialog by navigating up when its back control is clicked.
 */
package com.prilaren.camcorder.dialog.restore

import android.view.View
import androidx.navigation.fragment.findNavController

class RestoreNoLoginTwiceBackClickHandler(private val dialog: RestoreNoLoginTwiceDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.findNavController().currentBackStack.value.forEach { entry ->
            if (entry.destination.label == "PurchaseDialog") {
                // nothing is handed back to the purchase dialog entry
            }
        }
        // navigateUp pops only the current destination and returns to the entry beneath it.
        dialog.findNavController().navigateUp()
    }
}
