/*
 * Close handler for the old dialog that calls EventLogger.log before navigating up, so the log
 * call happens while the dialog is still shown.
 */
package com.prilaren.camcorder.update.frame

import analytics.EventLogger
import android.view.View
import androidx.navigation.fragment.findNavController

class OldDialogCloseClick(val old: FrameUpdateDialogOld) : (View) -> Unit {
    override fun invoke(it: View) {
        EventLogger.log("边框上新_叉")
        old.findNavController().navigateUp()
    }
}
