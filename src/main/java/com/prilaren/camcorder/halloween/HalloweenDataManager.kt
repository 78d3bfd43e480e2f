package com.prilaren.camcorder.halloween

import com.fasterxml.jackson.core.type.TypeReference
import com.prilaren.camcorder.data.AppDataStore
import com.prilaren.camcorder.model.halloween.HalloweenPreviewConfig
import com.prilaren.utils.EncryptShaderUtil
import com.prilaren.utils.JsonWriter

/**
 * The halloween preview items and the page the preview dialog opens on.
 */
object HalloweenDataManager {

    /** The bundled preview items; empty when the config can't be read. */
    fun getPreviewConfig(): List<HalloweenPreviewConfig> = try {
        val json = EncryptShaderUtil.instance.getShaderStringFromAsset("config/preview_item_halloween_config.json")
        JsonWriter.mapper.readValue(json, object : TypeReference<List<HalloweenPreviewConfig>>() {})
    } catch (e: Exception) {
        emptyList()
    }

    /** Index of the last chosen halloween camera among the preview items, 0 when it isn't listed. */
    fun getPreviewIndex(): Int {
        val lastSelected = AppDataStore.instance.getString("last_halloween_camera", "90s")
        return getPreviewConfig().indexOfFirst { it.id == lastSelected }.coerceAtLeast(0)
    }
}
