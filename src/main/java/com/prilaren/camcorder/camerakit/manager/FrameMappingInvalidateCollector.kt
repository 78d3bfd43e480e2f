/*
 * Opens a coroutine scope for each collection and runs a FrameMappingInvalidateLauncher in it, so
 * this call returns only after the observer it starts finishes.
 */
package com.prilaren.camcorder.camerakit.manager

import app.config.remote.RemoteConfigUpdater
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class FrameMappingInvalidateCollector(
    private val owner: RemoteConfigUpdater,
    private val defValue: Any?,
) {
    suspend operator fun invoke(flow: FlowCollector<Any?>) = coroutineScope {
        FrameMappingInvalidateLauncher(owner, defValue, flow).invoke(this)
    }
}
