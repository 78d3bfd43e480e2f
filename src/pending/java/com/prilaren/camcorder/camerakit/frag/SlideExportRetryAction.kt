/*
 * Restarts the export through the fragment, then logs an analytics event for the retry.
 */
package com.prilaren.camcorder.camerakit.frag

import analytics.EventLogger

class SlideExportRetryAction(
    private val fragment: SlideCameraExportFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.startExport()
        EventLogger.logEvent("slide_渲染_失败_重试")
    }
}
