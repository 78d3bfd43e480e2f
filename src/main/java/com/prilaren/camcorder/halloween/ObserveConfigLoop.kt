/*
 * Turns change notifications into config values. run registers the observer, then reloads the
 * config for each item on observeChannel and sends the result to resultChannel. The item itself is
 * never read; it only triggers a reload. The finally block unregisters the observer whether the
 * loop ends by closing or by cancellation.
 */
package com.prilaren.camcorder.halloween

import app.config.remote.ConfigObserver
import app.config.remote.RemoteConfigUpdater
import com.fasterxml.jackson.core.type.TypeReference
import com.prilaren.camcorder.model.halloween.HalloweenConfig
import com.prilaren.utils.EncryptShaderUtil
import com.prilaren.utils.JsonWriter
import kotlinx.coroutines.channels.Channel

class ObserveConfigLoop(
    private val remote: RemoteConfigUpdater,
    private val observer: ConfigObserver,
    private val observeChannel: Channel<Any>,
    private val defValue: HalloweenConfig,
    private val resultChannel: Channel<HalloweenConfig>
) {

    suspend fun run() {
        remote.addObserver(observer)

        try {
            // Suspends while observeChannel is empty and stops once it is closed.
            for (any in observeChannel) {
                // Local file first, then the bundled asset, else the default value.
                val value = try {
                    JsonWriter.mapper.readValue(remote.localFile, object : TypeReference<HalloweenConfig>() {})
                } catch (e: Exception) {
                    try {
                        JsonWriter.mapper.readValue(
                            EncryptShaderUtil.instance.getShaderStringFromAsset(remote.configPath),
                            object : TypeReference<HalloweenConfig>() {}
                        )
                    } catch (e: Exception) {
                        // A failed asset read becomes null, which the elvis operator replaces with
                        // defValue.
                        null
                    }
                } ?: defValue

                // Waits until the flow takes it (resultChannel is a rendezvous), so no value is lost.
                resultChannel.send(value)
            }
        } finally {
            remote.removeObserver(observer)
        }
    }
}
