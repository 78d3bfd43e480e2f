/*
 * Turns config change signals into a flow of parsed purchase config values. A conflated channel,
 * primed with one signal, starts a first read at once and merges bursts of updater notifications
 * into one pending re-read. An IO coroutine registers the observer and parses the config once for
 * each signal. It hands each result over an unbuffered channel, which the collector forwards with
 * emitAll.
 */
package com.prilaren.camcorder.purchase.banner

import com.fasterxml.jackson.core.type.TypeReference
import com.prilaren.camcorder.model.p.PConfig
import com.prilaren.utils.EncryptShaderUtil
import com.prilaren.utils.JsonWriter
import app.config.remote.ConfigObserver
import app.config.remote.RemoteConfigUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

// Re-reads the config each time the updater signals a change, falling back to the
// bundled asset and then to defValue.
class PurchaseBannerConfigCollector(
    private val updater: RemoteConfigUpdater,
    private val defValue: PConfig?,
) {

    suspend operator fun FlowCollector<PConfig?>.invoke() = coroutineScope {

        // Priming with Unit makes the first value arrive without waiting for any update.
        val channel = Channel<Unit>(Channel.CONFLATED).apply { trySend(Unit) }
        val observer = ConfigObserver { channel.trySend(Unit) }
        // With no buffer, each send waits until the collector takes the value, so parsing never
        // runs ahead of emission.
        val resultChannel = Channel<PConfig?>()
        launch(Dispatchers.IO) {
            updater.addObserver(observer)
            try {
                for (ignored in channel) {
                    val value = try {
                        JsonWriter.mapper.readValue(
                            updater.getLocalFile(),
                            object : TypeReference<PConfig>() {}
                        )
                    } catch (e: Exception) {
                        try {
                            JsonWriter.mapper.readValue(
                                EncryptShaderUtil.instance.getShaderStringFromAsset(updater.getConfigPath()),
                                object : TypeReference<PConfig>() {}
                            )
                        } catch (e: Exception) {
                            // Null lets the elvis below pick defValue. A null parse of the local
                            // file also skips the asset and goes straight to defValue.
                            null
                        }
                    } ?: defValue
                    resultChannel.send(value)
                }
            } finally {
                // Runs when cancellation ends the loop, so the observer does not stay registered.
                updater.removeObserver(observer)
            }
        }
        // The result channel is never closed, so this emits until the collector is cancelled.
        emitAll(resultChannel)

    }

}
