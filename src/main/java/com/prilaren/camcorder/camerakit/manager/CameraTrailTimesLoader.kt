/*
 * Restores the stored TrailData from camera_trail_times.json, the path the trail exporter builds,
 * and starts initTrailData on the main dispatcher.
 */
package com.prilaren.camcorder.camerakit.manager

import com.fasterxml.jackson.core.type.TypeReference
import com.prilaren.camcorder.CamApp
import com.prilaren.camcorder.model.trail.TrailData
import com.prilaren.utils.JsonWriter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCameraTrailTimes() {
    val trailData = try {
        JsonWriter.mapper.readValue(
            File("${CamApp.getContext().filesDir}/default_setting", "camera_trail_times.json"),
            object : TypeReference<TrailData>() {}
        )
    } catch (e: Exception) {
        // A read or parse failure, or a JSON null, falls back to TrailData(0L, emptyMap()).
        null
    } ?: TrailData(0L, emptyMap())
    // initTrailData suspends while collecting, so this call returns only after that collection
    // ends.
    withContext(Dispatchers.Main) {
        initTrailData(trailData)
    }
}
