/*
 * Turns remote config change notifications into a stream of values. A conflated signal channel
 * queues reloads, and an IO coroutine reads the data for each signal. A rendezvous channel hands
 * each value to the collector and waits until it is taken. Signals that arrive during that wait
 * merge into one reload.
 */
package com.prilaren.camcorder.halloween

import com.prilaren.camcorder.camerakit.frame.manager.IndexedChannelHolder
import app.config.remote.RemoteConfigUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.collectInvalidate(
    owner: RemoteConfigUpdater,
    defValue: Any?,
    flow: FlowCollector<Any?>
) {
    // Conflated, so many notifications before the next read collapse into a single pending reload.
    val signal = Channel<Unit>(Channel.CONFLATED)
    val holder = IndexedChannelHolder(signal, 4)

    // trigger the first load
    signal.trySend(Unit)

    val dataChannel = Channel<Any?>(Channel.RENDEZVOUS)
    launch(Dispatchers.IO) {
        owner.addObserver(holder)
        try {
            for (event in signal) {
                // A null result is replaced by defValue, so the collector sees the fallback rather
                // than null.
                dataChannel.send(owner.getData() ?: defValue)
            }
        } finally {
            // Runs on cancellation too, so the observer never outlives this coroutine.
            owner.removeObserver(holder)
        }
    }

    flow.emitAll(dataChannel)
}
