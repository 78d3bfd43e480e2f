/*
 * Leaves the dialog through its navigation controller and returns navigateUp's success flag.
 */
package com.prilaren.camcorder.update.frame

import androidx.navigation.fragment.findNavController

class DialogNavigateUp(private val dialog: FrameUpdateDialog) {
    suspend operator fun invoke(): Boolean {
        return dialog.findNavController().navigateUp()
    }
}
