/*
 * Click handler that pops the dialog's navigation back stack by one step through its
 * NavController.
 */
package com.prilaren.camcorder.update.frame

import android.view.View
import androidx.navigation.fragment.findNavController

/** 点击后返回上一页 */
internal class FrameBackClickHandler(private val dialog: FrameUpdateDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.findNavController().navigateUp()
    }
}
