package com.prilaren.camcorder.camerakit.vm

/**
 * Where opening the camera stands; TrialTimeLackFragment waits until nothing is opening or closing.
 */
data class CameraOpenState(
    val isOpenning: Boolean = false,
    val isCloseCameraPlaying: Boolean = false,
    val isFirstIn: Boolean = false,
    val cameraId: String = "",
    val previewCameraId: String = ""
)
