/*
 * Reads the Halloween preview configs from a bundled asset, parses them as a JSON list, and
 * publishes that list into the view model's configsFlow.
 */
package com.prilaren.camcorder.halloween

import com.fasterxml.jackson.core.type.TypeReference
import com.prilaren.camcorder.model.halloween.HalloweenPreviewConfig
import com.prilaren.utils.EncryptShaderUtil
import com.prilaren.utils.JsonWriter
import kotlinx.coroutines.flow.update

fun HalloweenPreviewViewModel.loadConfigs() {
    val configs = try {
        val json = EncryptShaderUtil.instance.getShaderStringFromAsset("config/preview_item_halloween_config.json")
        JsonWriter.mapper.readValue(json, object : TypeReference<List<HalloweenPreviewConfig>>() {})
    } catch (e: Exception) {
        emptyList()
    }
    configsFlow.update { configs }
}
