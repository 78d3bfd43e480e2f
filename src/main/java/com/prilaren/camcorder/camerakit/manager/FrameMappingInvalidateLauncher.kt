/*
 * Starts the frame-mapping config observer in the given scope and forwards each map it sends to
 * the collector, using a conflated Unit channel and a rendezvous map channel.
 */
package com.prilaren.camcorder.camerakit.manager

import app.config.remote.RemoteConfigUpdater
import com.prilaren.camcorder.camerakit.frame.manager.IndexedChannelHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.q0_2

internal class FrameMappingInvalidateLauncher(
    private val owner: RemoteConfigUpdater,
    private val defValue: Any?,
    private val flow: FlowCollector<Any?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val state = Channel<Unit>(Channel.CONFLATED)
        val key = IndexedChannelHolder(state, 1)
        // Queued before launch, so state already holds a signal when the observer starts.
        state.trySend(Unit)
        val cmd = Channel<Map<String, List<String>>>(Channel.RENDEZVOUS)
        scope.launch(q0_2.b) {
            owner.observeCameraFrameMappingConfig(key, state, defValue as Map<String, List<String>>, cmd)
        }
        // Suspends here, forwarding each map until cmd is closed.
        flow.emitAll(cmd)
    }
}
