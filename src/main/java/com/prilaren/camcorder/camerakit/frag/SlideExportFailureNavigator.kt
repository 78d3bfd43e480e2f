/*
 * When invoked, navigates up from the export fragment and then logs an analytics event.
 */
package com.prilaren.camcorder.camerakit.frag

import functions.Action
import analytics.EventLogger
import androidx.navigation.fragment.findNavController

class SlideExportFailureNavigator(
    private val fragment: SlideCameraExportFragment,
) : Action {

    override fun invoke() {
        fragment.findNavController().navigateUp()
        EventLogger.logEvent("slide_渲染_失败_叉")
    }
}
