/*
 * Click handler that pops the login hint dialog's navigation back stack one level and ignores the
 * clicked view.
 */
package com.prilaren.camcorder.setting

import android.view.View
import androidx.navigation.fragment.findNavController

class LoginHintNavigateUpClick(private val dialog: LoginHintDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.findNavController().navigateUp()
    }
}
