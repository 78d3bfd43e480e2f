/*
 * Handles the action button of the no-login restore-success dialog and picks the next step from
 * the checkTwice navigation argument.
 */
package com.prilaren.camcorder.dialog.restore

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.util.ktx.navigateByDirections

class RestoreSucNoLoginActionClickHandler(private val dialog: RestoreSucNoLoginDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        // When checkTwice is false the dialog just closes. When it is true, the no-login-twice
        // dialog opens next.
        if (dialog.navArgs.checkTwice.not()) {
            dialog.findNavController().navigateUp()
            return
        }

        // ActionOnlyNavDirections carries the action id and no arguments.
        dialog.findNavController().navigateByDirections(
            ActionOnlyNavDirections(R.id.action_RestoreSucNoLoginDialog_to_RestoreNoLoginTwiceDialog)
        )
    }
}
