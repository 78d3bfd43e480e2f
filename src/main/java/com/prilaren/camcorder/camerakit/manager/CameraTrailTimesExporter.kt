/*
 * Serializes TrailManager.trailData to JSON and hands it, with the path of
 * default_setting/camera_trail_times.json under the files directory, to t0_2.G.
 */
package com.prilaren.camcorder.camerakit.manager

import com.google.android.gms.internal.play_billing.t0_2
import com.prilaren.camcorder.CamApp
import com.prilaren.utils.JsonWriter
import java.io.File

fun exportCameraTrailTimes() {
    // Any exception is swallowed.
    try {
        val jsonString = JsonWriter.writeJson(JsonWriter.mapper, TrailManager.trailData)
        t0_2.G(jsonString, File("${CamApp.getContext().filesDir}/default_setting", "camera_trail_times.json").absolutePath)
    } catch (e: Exception) {
        // Ignored.
    }
}
