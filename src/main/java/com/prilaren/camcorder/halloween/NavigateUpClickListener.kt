/*
 * Click handler that moves the dialog's navigation back one step through its NavController.
 */
package com.prilaren.camcorder.halloween

import android.view.View
import androidx.navigation.fragment.findNavController

class NavigateUpClickListener(private val dialog: HalloweenDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.findNavController().navigateUp()
    }
}
