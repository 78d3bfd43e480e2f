/*
 * Sends the user from the restore-failed dialog back to the restore dialog, through the generated
 * navigation action, so the restore can be tried again.
 */
package com.prilaren.camcorder.dialog.restore

import android.view.View
import androidx.navigation.fragment.findNavController
import com.prilaren.camcorder.util.ktx.navigateByDirections

class RestoreFailedRetryClickHandler(private val dialog: RestoreFailedDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        // The action's argument is set to 0.
        dialog.findNavController().navigateByDirections(
            RestoreFailedDialogDirections
                .actionRestoreFailedDialogToRestoreDialog(0)
        )
    }
}
