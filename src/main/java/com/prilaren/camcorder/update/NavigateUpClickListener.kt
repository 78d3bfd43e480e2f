/*
 * Click handler that navigates the dialog's navigation controller up, leaving the camera update
 * dialog.
 */
package com.prilaren.camcorder.update

import android.view.View
import androidx.navigation.fragment.findNavController

class NavigateUpClickListener(private val dialog: CameraUpdateDialog) : Function1<View, Unit> {

    override fun invoke(view: View) {
        dialog.findNavController().navigateUp()
    }
}
