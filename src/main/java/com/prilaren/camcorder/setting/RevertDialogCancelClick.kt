/*
 * Cancel click in the revert dialog that only hides its panel.
 */
package com.prilaren.camcorder.setting

import android.view.View

class RevertDialogCancelClick(
    private val dialog: RevertDialog
) : (View) -> Unit {

    override fun invoke(it: View) {
        dialog.hidePanel()
    }
}
