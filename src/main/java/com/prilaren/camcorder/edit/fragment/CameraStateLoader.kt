/*
 * Downloads one camera and then hands the download result to a handler on the main thread,
 * together with the edit camera panel and that camera.
 */
package com.prilaren.camcorder.edit.fragment

import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.model.camera.AnalogCamera
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CameraStateLoader(private val camera: AnalogCamera, private val panel: EditCameraPanel) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The download runs on the caller's dispatcher, and only the handling of its result moves
        // to the main thread.
        val downloadResult = CameraManager.downloadCamera(camera)
        withContext(Dispatchers.Main.immediate, CameraDownloadResultHandler(panel, camera, downloadResult))
    }
}
