/*
 * Opens a coroutine scope for each collection and runs a CameraInvalidateLauncher in it, so this
 * call returns only after the observer it starts finishes.
 */
package com.prilaren.camcorder.camerakit.manager

import app.config.remote.RemoteConfigUpdater
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class CameraInvalidateCollector(
    private val owner: RemoteConfigUpdater,
    private val defValue: Any?,
) {
    suspend operator fun invoke(flow: FlowCollector<Any?>) = coroutineScope {
        CameraInvalidateLauncher(owner, defValue, flow).invoke(this)
    }
}
