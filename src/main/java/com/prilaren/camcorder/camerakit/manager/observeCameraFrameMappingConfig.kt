package com.prilaren.camcorder.camerakit.manager

import com.prilaren.utils.EncryptShaderUtil
import com.prilaren.utils.JsonWriter
import app.config.remote.ConfigObserver
import app.config.remote.RemoteConfigUpdater
import kotlinx.coroutines.channels.Channel

/**
 * Each signal reloads the config and sends one result. Runs until observeChannel closes or the
 * coroutine is cancelled.
 */
suspend fun RemoteConfigUpdater.observeCameraFrameMappingConfig(
    observer: ConfigObserver,
    observeChannel: Channel<Unit>,
    defValue: Map<String, List<String>>,
    resultChannel: Channel<Map<String, List<String>>>,
) {
    addObserver(observer)
    try {
        for (res in observeChannel) {
            // read the local file first, fall back to the encrypted asset
            val readFromFileSpecial = try {
                JsonWriter.mapper.readValue(
                    getLocalFile(), CameraFrameMappingManagerSpecialTypeRef1()
                )
            } catch (e: Exception) {
                try {
                    val shaderStringFromAsset = EncryptShaderUtil.instance
                        .getShaderStringFromAsset(getConfigPath())
                    JsonWriter.mapper.readValue(
                        shaderStringFromAsset, CameraFrameMappingManagerSpecialTypeRef2()
                    )
                } catch (e: Exception) {
                    null
                }
            }
            // When both reads fail, defValue is sent, so no signal goes unanswered.
            val configMap = readFromFileSpecial ?: defValue
            // Waits until the flow takes it (resultChannel is a rendezvous): a value sent before the
            // collector is receiving is not dropped.
            resultChannel.send(configMap)
        }
    } finally {
        // Runs on cancellation too, so the observer never outlives this loop.
        removeObserver(observer)
    }
}
