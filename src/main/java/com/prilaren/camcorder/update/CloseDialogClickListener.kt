/*
 * Click handler that dismisses the dialog through onUseCamera with false.
 */
package com.prilaren.camcorder.update

import android.view.View

class CloseDialogClickListener(private val dialog: CameraUpdateDialog) : Function1<View, Unit> {

    override fun invoke(view: View) {
        dialog.onUseCamera(false)
    }
}
