/*
 * Serializes the current CameraFrameRegistry.frameMappingFlow value to JSON and hands it, with the
 * path of default_setting/user_camera_default_frame.json under the files directory, to t0_2.G.
 */
package com.prilaren.camcorder.camerakit.manager

import com.google.android.gms.internal.play_billing.t0_2
import com.prilaren.camcorder.CamApp
import com.prilaren.utils.JsonWriter
import java.io.File

fun exportUserDefaultFrame() {
    // Any exception is swallowed, so a failed export leaves no sign.
    try {
        val jsonString = JsonWriter.writeJson(
            JsonWriter.mapper,
            CameraFrameRegistry.frameMappingFlow.value
        )
        t0_2.G(jsonString, File("${CamApp.getContext().filesDir}/default_setting", "user_camera_default_frame.json").absolutePath)
    } catch (e: Exception) {
        // Ignored.
    }
}
