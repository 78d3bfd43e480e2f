/*
 * Runs InvalidateChannelProducer inside a coroutineScope, so the reader it launches is a child of
 * the collecting coroutine and is cancelled with it; the call returns only after that reader
 * finishes.
 */
package com.prilaren.camcorder.camerakit.frame.manager

import com.prilaren.camcorder.model.frame.CameraFrame
import app.config.remote.RemoteConfigUpdater
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun createInvalidateFlow(
    owner: RemoteConfigUpdater,
    defValue: List<CameraFrame>,
    collector: FlowCollector<List<CameraFrame>>,
) {
    coroutineScope {
        with(InvalidateChannelProducer(collector, owner, defValue)) {
            produce()
        }
    }
}
