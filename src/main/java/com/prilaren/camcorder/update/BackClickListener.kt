/*
 * Click handler that closes the camera update dialog by navigating up its navigation graph.
 */
package com.prilaren.camcorder.update

import android.view.View
import androidx.navigation.fragment.findNavController

class BackClickListener(private val dialog: CameraUpdateDialog) : Function1<View, Unit> {

    override fun invoke(view: View) {
        dialog.findNavController().navigateUp()
    }
}
