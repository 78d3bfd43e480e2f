/*
 * Runs createInvalidateFlowBody on the IO dispatcher and re-emits everything it sends into a
 * rendezvous channel to the collector. A conflated invalidation channel, also wrapped in
 * IndexedChannelHolder, is primed before the producer starts so loading begins at once.
 */
package com.prilaren.camcorder.update.photo_mode

import com.prilaren.camcorder.camerakit.frame.manager.IndexedChannelHolder
import app.config.remote.RemoteConfigUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

class InvalidateFlowBuilder(
    private val updater: RemoteConfigUpdater,
    private val defValue: Any?
) : suspend FlowCollector<Any?>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = coroutineScope {
        // Conflated, so pending invalidations collapse into one and trySend never fails for lack
        // of space.
        val invalidations = Channel<Any?>(Channel.CONFLATED)
        val notifier = IndexedChannelHolder(invalidations, 7)
        // Queue an initial invalidation so the first value is loaded right away
        invalidations.trySend(Unit)
        val flow = Channel<Any?>()
        launch(Dispatchers.IO) {
            createInvalidateFlowBody(updater, notifier, invalidations, defValue, flow)
        }
        // The coroutineScope returns only after emitAll ends and the producer coroutine has
        // finished.
        collector.emitAll(flow)
    }
}
