/*
 * Serializes the current CameraMapState.mappingState value to JSON and hands the string, with the
 * absolute path of default_setting/camera_default_mode.json under the app's files directory, to
 * t0_2.G.
 */
package com.prilaren.camcorder.camerakit.manager

import com.google.android.gms.internal.play_billing.t0_2
import com.prilaren.camcorder.CamApp
import com.prilaren.utils.JsonWriter
import java.io.File

fun exportCameraDefaultMode() {
    // Any exception from serialization or the call is swallowed, so a failed export leaves no
    // sign.
    try {
        val jsonString = JsonWriter.writeJson(JsonWriter.mapper, CameraMapState.mappingState.value)
        t0_2.G(jsonString, File("${CamApp.getContext().filesDir}/default_setting", "camera_default_mode.json").absolutePath)
    } catch (e: Exception) {
        // Ignored.
    }
}
