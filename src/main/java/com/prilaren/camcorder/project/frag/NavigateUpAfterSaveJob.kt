/*
 * Navigates up from the saving dialog through its own NavController.
 */
package com.prilaren.camcorder.project.frag

import androidx.navigation.fragment.findNavController

suspend fun navigateUpAfterSave(dialog: PreviewSavingDialog) {
    dialog.findNavController().navigateUp()
}
