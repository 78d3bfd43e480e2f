/*
 * Serves camera preview settings as a remote-config singleton with a fixed config id and file
 * name. It loads all PreviewConfig entries on the IO dispatcher and looks one up by id.
 */
package com.prilaren.camcorder.preview

import app.config.remote.RemoteConfigUpdater
import com.prilaren.camcorder.model.campre.PreviewConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PreviewConfigRepository : RemoteConfigUpdater() {
    @JvmField val instance: PreviewConfigRepository = this
    override fun getConfigId(): String = "camera_preview"
    override fun getFileName(): String = "preview_item_config.json"

    private var cachedConfigs: List<PreviewConfig> = emptyList()

    suspend fun getConfigById(cameraId: String): PreviewConfig? {
        // Load the configs once and keep them cached
        cachedConfigs = cachedConfigs.ifEmpty {
            // The cache test is ifEmpty, so an empty load is not kept and the next call loads
            // again.
            withContext(Dispatchers.IO) {
                PreviewConfigLoader.load()
            }
        }
        // Returns the first config whose id matches, or null.
        return cachedConfigs.find { it.id == cameraId }
    }
}
