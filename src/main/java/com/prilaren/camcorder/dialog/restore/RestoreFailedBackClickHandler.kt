/*
 * Closes the restore-failed dialog by navigating up when its back control is clicked.
 */
package com.prilaren.camcorder.dialog.restore

import android.view.View
import androidx.navigation.fragment.findNavController

class RestoreFailedBackClickHandler(private val dialog: RestoreFailedDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.findNavController().navigateUp()
    }
}
