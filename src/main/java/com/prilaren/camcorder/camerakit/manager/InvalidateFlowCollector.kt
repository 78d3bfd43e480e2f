/*
 * Turns remote-config observation into a flow. A conflated trigger channel is handed to a holder
 * that runs on the IO dispatcher, and the values it sends to an unbuffered channel are re-emitted
 * to the collector.
 */
package com.prilaren.camcorder.camerakit.manager

import app.config.remote.RemoteConfigUpdater
import com.prilaren.camcorder.camerakit.frame.manager.IndexedChannelHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

internal suspend inline fun <T : Any> CoroutineScope.InvalidateFlowCollector(
    collector: FlowCollector<T>,
    updater: RemoteConfigUpdater,
    defValue: T
) {
    val channel = Channel<Unit>(Channel.CONFLATED)
    val holder = IndexedChannelHolder(channel, 3)
    // Leaves one signal pending before observation starts; conflation merges any later signals
    // into a single pending one.
    channel.trySend(Unit)
    val emitChannel = Channel<T>()

    launch(Dispatchers.IO) {
        holder.observeRemoteConfig(updater, channel, defValue, emitChannel as SendChannel<Any?>)
    }

    // Suspends until emitChannel is closed, so the flow ends only when the observer closes it.
    collector.emitAll(emitChannel)
}
