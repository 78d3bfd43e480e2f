package com.prilaren.camcorder.update.photo_mode

import com.prilaren.camcorder.camerakit.frame.manager.IndexedChannelHolder
import app.config.remote.RemoteConfigUpdater
import com.prilaren.camcorder.model.update.photo_mode.PhotoModeUpdateConfig
import com.prilaren.utils.EncryptShaderUtil
import com.prilaren.utils.JsonWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

class InvalidateFlowBuilder(
    private val updater: RemoteConfigUpdater,
    private val defValue: Any?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = coroutineScope {
        // Conflated, so invalidations that arrive before a reload collapse into one.
        val invalidations = Channel<Any?>(Channel.CONFLATED)
        val notifier = IndexedChannelHolder(invalidations, 7)
        // Queue an initial invalidation so the first value is loaded right away
        invalidations.trySend(Unit)
        // Rendezvous channel: the loader suspends until the collector takes each value.
        val flow = Channel<Any?>()
        launch(Dispatchers.IO) {
            createInvalidateFlowBody(updater, notifier, invalidations, defValue, flow)
        }
        // Returns once the flow channel is closed; coroutineScope also waits for the loader.
        collector.emitAll(flow)
    }
}

/**
 * The loader side of InvalidateFlowBuilder: registers the notifier on the updater, and for each
 * invalidation reads the config (local file, then the asset copy, then defValue) and hands it to
 * flow. The notifier is removed again when the loop is cancelled.
 */
internal suspend fun createInvalidateFlowBody(
    updater: RemoteConfigUpdater,
    notifier: IndexedChannelHolder,
    invalidations: Channel<Any?>,
    defValue: Any?,
    flow: Channel<Any?>
) {
    updater.addObserver(notifier)
    try {
        for (signal in invalidations) {
            val value = try {
                JsonWriter.mapper.readValue(updater.localFile, PhotoModeUpdateManagerFlowTypeRef1())
            } catch (e: Exception) {
                try {
                    JsonWriter.mapper.readValue(
                        EncryptShaderUtil.instance.getShaderStringFromAsset(updater.configPath)!!,
                        PhotoModeUpdateManagerFlowTypeRef2()
                    )
                } catch (e: Exception) {
                    null
                }
            } ?: defValue
            flow.send(value)
        }
    } finally {
        updater.removeObserver(notifier)
    }
}
