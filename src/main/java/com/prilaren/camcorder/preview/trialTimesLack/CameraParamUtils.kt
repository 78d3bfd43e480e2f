package com.prilaren.camcorder.preview.trialTimesLack

import com.prilaren.camcorder.camerakit.manager.CameraManager

object CameraParamUtils {

    /**
     * Ids of the cameras in the order CameraManager publishes them.
     */
    val camerasOrderedList: List<String>
        get() = CameraManager.cameraFlow.value.map { it.id }
}
