/*
 * Flips the agreement flag on each click and mirrors the new value into the checkbox's selected
 * state.
 */
package com.prilaren.camcorder.dialog.restore

import android.view.View

class RestoreFailedCheckboxClickHandler(private val dialog: RestoreFailedDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.agreementEnabled = dialog.agreementEnabled.not()
        dialog.binding.ivAgreeCheckbox.isSelected = dialog.agreementEnabled
    }
}
