/*
 * When invoked, restarts the export on the fragment and then logs an analytics event.
 */
package com.prilaren.camcorder.camerakit.frag

import functions.Action
import analytics.EventLogger

class SlideExportRetryAction(
    private val fragment: SlideCameraExportFragment,
) : Action {

    override fun invoke() {
        fragment.startExport()
        EventLogger.logEvent("slide_渲染_失败_重试")
    }
}
