/*
 * Loads the list of preview configurations from the local file first and the bundled asset second.
 * If neither parses, it returns an empty list instead of throwing an Exception.
 */
package com.prilaren.camcorder.preview

import com.prilaren.camcorder.model.campre.PreviewConfig
import com.prilaren.utils.EncryptShaderUtil
import com.prilaren.utils.JsonWriter

/**
 * 读取配置文件,读取失败时改为读取加密的内置配置
 */
internal object PreviewConfigLoader {

    fun load(): List<PreviewConfig> {
        val previewConfigRepository = PreviewConfigRepository.instance

        val default: List<PreviewConfig> = emptyList()

        val result: List<PreviewConfig>? = try {
            JsonWriter.mapper.readValue(previewConfigRepository.localFile, PreviewConfigTypeRef1())
        } catch (e: Exception) {
            try {
                val content = EncryptShaderUtil.instance.getShaderStringFromAsset(previewConfigRepository.configPath)
                // A null asset string makes !! throw, and the inner catch turns that into null,
                // which becomes the empty default.
                JsonWriter.mapper.readValue(content!!, PreviewConfigTypeRef2())
            } catch (e1: Exception) {
                null
            }
        }

        return result ?: default
    }

}
