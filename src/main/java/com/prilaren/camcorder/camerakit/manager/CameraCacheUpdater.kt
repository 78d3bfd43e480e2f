/*
 * Replaces CameraManager's cached camera list with each list it is given.
 */
package com.prilaren.camcorder.camerakit.manager

import com.prilaren.camcorder.model.camera.AnalogCamera

internal class CameraCacheUpdater {
    suspend operator fun invoke(list: List<AnalogCamera>) {
        CameraManager.replaceCachedCameras(list)
    }
}
