/*
 * Reads the camera default mode mappings from the JSON file the exporter targets and passes them
 * to updateDefaultFrames on the main dispatcher.
 */
package com.prilaren.camcorder.camerakit.manager

import com.fasterxml.jackson.core.type.TypeReference
import com.prilaren.camcorder.CamApp
import com.prilaren.utils.JsonWriter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCameraDefaultMode() {
    val mappingsFromJson = try {
        JsonWriter.mapper.readValue(
            File("${CamApp.getContext().filesDir}/default_setting", "camera_default_mode.json"),
            object : TypeReference<Map<String, Int>>() {}
        )
    } catch (e: Exception) {
        // A missing file, bad JSON or a JSON null all become an empty map, so updateDefaultFrames
        // always gets a non-null map.
        null
    } ?: mapOf()
    withContext(Dispatchers.Main) {
        updateDefaultFrames(mappingsFromJson)
    }
}
