/*
 * A tab click opens the frame panel, then logs an event named with the current camera's id; the
 * clicked view is ignored.
 */
package com.prilaren.camcorder.camerakit.view

import analytics.EventLogger
import android.view.View
import com.prilaren.camcorder.model.camera.AnalogCamera

class TabClickHandler(private val panel: CameraPanel) : Function1<View, Unit> {
    override fun invoke(@Suppress("UNUSED_PARAMETER") view: View) {
        panel.showFramePanel()

        val camera = panel.viewModel.analogCameraFlow.value as AnalogCamera
        EventLogger.logEvent("相机_" + camera.id + "_tab1")
    }
}
