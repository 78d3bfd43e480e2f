/*
 * Toggles the login hint dialog's agreement flag and mirrors it onto the checkbox's selected
 * state.
 */
package com.prilaren.camcorder.setting

import android.view.View

class LoginHintCheckClick(
    private val dialog: LoginHintDialog
) : (View) -> Unit {

    override fun invoke(it: View) {
        dialog.agreeChecked = !dialog.agreeChecked
        dialog.binding.ivAgreeCheckbox.isSelected = dialog.agreeChecked
    }
}
