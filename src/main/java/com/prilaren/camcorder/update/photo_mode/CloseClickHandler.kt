/*
 * Click listener that closes the photo-mode update dialog by navigating up.
 */
package com.prilaren.camcorder.update.photo_mode

import android.view.View
import androidx.navigation.fragment.findNavController

class CloseClickHandler(
    private val dialog: PhotoModeUpdateDialog
) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.findNavController().navigateUp()
    }
}
