/*
 * Reads the frame list on the IO dispatcher each time a signal arrives and hands it to the flow
 * collector. A conflated signal channel, primed with one signal, drives a reader coroutine. Each
 * parsed list passes through a rendezvous channel that emitAll drains on the collector's side.
 */
package com.prilaren.camcorder.camerakit.frame.manager

import com.fasterxml.jackson.core.type.TypeReference
import com.prilaren.camcorder.model.frame.CameraFrame
import com.prilaren.utils.EncryptShaderUtil
import com.prilaren.utils.JsonWriter
import app.config.remote.RemoteConfigUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

internal class InvalidateChannelProducer(
    private val collector: FlowCollector<List<CameraFrame>>,
    private val owner: RemoteConfigUpdater,
    private val defValue: List<CameraFrame>,
) {

    suspend fun CoroutineScope.produce() {
        // Conflated, so signals arriving during a read collapse into one further read.
        val channel = Channel<Unit>(Channel.CONFLATED)
        val observer = IndexedChannelHolder(channel, 0)
        // Primes one signal so the current file is read and emitted without waiting for a change.
        channel.trySend(Unit)

        val updateTrigger = Channel<List<CameraFrame>>(Channel.RENDEZVOUS)

        launch(Dispatchers.IO) {
            owner.addObserver(observer)
            try {
                // Falls back from localFile to the asset at configPath to defValue, so every
                // signal yields a non-null list.
                for (signal in channel) {
                    val value = try {
                        JsonWriter.mapper.readValue(
                            owner.localFile,
                            object : TypeReference<List<CameraFrame>>() {
                            }
                        )
                    } catch (e: Exception) {
                        try {
                            JsonWriter.mapper.readValue(
                                EncryptShaderUtil.instance.getShaderStringFromAsset(owner.configPath)!!,
                                object : TypeReference<List<CameraFrame>>() {
                                }
                            )
                        } catch (e: Exception) {
                            null
                        }
                    } ?: defValue
                    // Waits on the rendezvous channel until emitAll takes it, so no value is
                    // dropped before it is receiving.
                    updateTrigger.send(value)
                }
            } finally {
                // Unregisters the observer when the loop ends and also on cancellation.
                owner.removeObserver(observer)
            }
        }

        collector.emitAll(updateTrigger)
    }
}
