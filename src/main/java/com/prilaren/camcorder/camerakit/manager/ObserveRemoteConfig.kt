/*
 * Registers this observer with the remote updater and, for each signal on observeChannel, loads a
 * string list and sends it to resultChannel. The list comes from the updated local file, else from
 * the asset config, else defValue. The observer is removed in finally, so it is unregistered when
 * the channel closes or the coroutine is cancelled.
 */
package com.prilaren.camcorder.camerakit.manager

import app.config.remote.ConfigObserver
import app.config.remote.RemoteConfigUpdater
import com.prilaren.utils.EncryptShaderUtil
import com.prilaren.utils.JsonWriter
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

suspend fun ConfigObserver.observeRemoteConfig(
    remote: RemoteConfigUpdater,
    observeChannel: ReceiveChannel<Any?>,
    defValue: Any?,
    resultChannel: SendChannel<Any?>,
) {
    remote.addObserver(this)

    try {
        // The received value is ignored; it only triggers a reload, and the loop ends when
        // observeChannel is closed.
        for (ignored in observeChannel) {
            val list = try {
                // 尝试读取本地json（更新到的）
                JsonWriter.mapper.readValue(remote.getLocalFile(), LocalStringListTypeRef())
            } catch (e: Exception) {
                try {
                    // 找不到就拿 asset 的
                    val jsonStr = EncryptShaderUtil.instance.getShaderStringFromAsset(remote.getConfigPath())
                    JsonWriter.mapper.readValue(jsonStr, AssetStringListTypeRef())
                } catch (e: Exception) {
                    defValue
                }
            }
            // Waits until the flow takes it (resultChannel is a rendezvous), so no result is lost.
            resultChannel.send(list ?: defValue)
        }
    } finally {
        remote.removeObserver(this)
    }
}
