package com.prilaren.camcorder.camerakit.vm

import com.prilaren.camcorder.model.camera.AnalogCamera

internal class PhotoModeResolver {
    suspend operator fun invoke(cameraPhotoModeMap: Map<String, Int>, camera: AnalogCamera): Int {
        // A camera with no saved mode starts in mode 0.
        val mode = cameraPhotoModeMap[camera.id] ?: 0
        // mode 1 falls back to mode 0 on cameras without photo mode support
        return if (mode == 1 && !camera.supportPhotoMode) {
            0
        } else {
            mode
        }
    }
}
