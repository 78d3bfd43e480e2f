/*
 * Wraps the invalidation collector in a flow; coroutineScope keeps each collection open until the
 * background work it launches has finished.
 */
package com.prilaren.camcorder.camerakit.manager

import app.config.remote.RemoteConfigUpdater
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun <T : Any> RemoteConfigUpdater.InvalidateFlowBuilder(defValue: T): Flow<T> = flow {
    coroutineScope {
        InvalidateFlowCollector(this@flow, this@InvalidateFlowBuilder, defValue)
    }
}
