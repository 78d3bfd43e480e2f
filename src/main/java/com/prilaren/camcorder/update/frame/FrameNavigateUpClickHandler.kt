/*
 * Close-button handler that passes a fixed string to EventLogger.s. Then, like
 * FrameBackClickHandler, it pops the navigation back stack by one step.
 */
package com.prilaren.camcorder.update.frame

import analytics.EventLogger
import android.view.View
import androidx.navigation.fragment.findNavController

/** 叉号点击：打点后返回上一页 */
internal class FrameNavigateUpClickHandler(private val dialog: FrameUpdateDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        EventLogger.s("边框上新_叉")
        dialog.findNavController().navigateUp()
    }
}
