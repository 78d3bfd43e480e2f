package com.prilaren.camcorder.camerakit.manager

import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.utils.EncryptShaderUtil
import com.prilaren.utils.JsonWriter
import app.config.remote.ConfigObserver
import app.config.remote.RemoteConfigUpdater
import kotlinx.coroutines.channels.Channel

/**
 * Each signal reloads the camera list and sends one result. Runs until observeChannel closes or
 * the coroutine is cancelled.
 */
suspend fun RemoteConfigUpdater.observeCameraConfig(
    observer: ConfigObserver,
    observeChannel: Channel<Unit>,
    defValue: List<AnalogCamera>,
    resultChannel: Channel<List<AnalogCamera>>
){
    // register
    addObserver(observer)

    try{
        for (res in observeChannel){
            // read the local file first, fall back to the encrypted asset
            val readFromFileSpecial = try {
                JsonWriter.mapper.readValue(getLocalFile(), CameraManagerSpecialTypeRef1())
            } catch (e: Exception) {
                try {
                    val shaderStringFromAsset = EncryptShaderUtil.instance
                        .getShaderStringFromAsset(getConfigPath())
                    JsonWriter.mapper.readValue(shaderStringFromAsset, CameraManagerSpecialTypeRef2())
                } catch (e: Exception) {
                    null
                }
            }
            // When both reads fail, defValue is sent instead.
            val configMap = readFromFileSpecial ?: defValue
            // Waits until the flow takes it (resultChannel is a rendezvous): a value sent before the
            // collector is receiving is not dropped.
            resultChannel.send(configMap)
        }
    }finally {
        // unregister
        removeObserver(observer)
    }
}
