/*
 * Serializes the current UnlockedCameraRegistry.unlockedIdsFlow value to JSON and hands it, with
 * the path of default_setting/record_to_unlock_camera.json, to t0_2.G; exceptions are swallowed.
 */
package com.prilaren.camcorder.camerakit.manager

import com.google.android.gms.internal.play_billing.t0_2
import com.prilaren.camcorder.CamApp
import com.prilaren.utils.JsonWriter
import java.io.File

fun exportRecordUnlock() {
    try {
        val jsonString = JsonWriter.writeJson(JsonWriter.mapper, UnlockedCameraRegistry.unlockedIdsFlow.value)
        t0_2.G(jsonString, File("${CamApp.getContext().filesDir}/default_setting", "record_to_unlock_camera.json").absolutePath)
    } catch (e: Exception) {
        // Ignored.
    }
}
