/*
 * Emits defValue once when collection starts and again on every invalidateFlow emission into this
 * collector, until the flow completes or the caller is cancelled.
 */
package com.prilaren.camcorder.halloween

import app.config.remote.RemoteConfigUpdater
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

suspend fun FlowCollector<Any?>.collectOrDefault(
    remoteConfigUpdater: RemoteConfigUpdater,
    defValue: Any?
) {
    coroutineScope {
        remoteConfigUpdater.invalidateFlow
            .onStart { emit(Unit) }
            .map { defValue }
            .collect(this@collectOrDefault)
    }
}
