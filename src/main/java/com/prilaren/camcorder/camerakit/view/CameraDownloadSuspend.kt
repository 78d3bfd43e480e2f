/*
 * Runs a camera download inside a coroutine and hands its boolean result to onCameraDownloadResult
 * on the main thread. CameraDownloadSuspend wraps that call as a suspend block taking a
 * CoroutineScope.
 */
package com.prilaren.camcorder.camerakit.view

import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.model.camera.AnalogCamera
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CameraPanel.downloadCameraSuspend(item: AnalogCamera, fromUser: Boolean) {
    val result = CameraManager.instance.downloadCamera(item)
    // Dispatchers.Main.immediate runs at once if the caller is already on the main thread, and the
    // view updates need that thread.
    withContext(Dispatchers.Main.immediate) {
        onCameraDownloadResult(item, result, fromUser)
    }
}

/**
 * The coroutine CameraItemClickListener launches in the panel's lifecycle scope to retry a failed
 * camera download.
 */
class CameraDownloadSuspend(
    private val item: AnalogCamera,
    private val panel: CameraPanel,
    private val fromUser: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = panel.downloadCameraSuspend(item, fromUser)
}
