package com.prilaren.camcorder.camerakit.vm

/** The page of the slide camera: picking photos to import, or the camera itself. */
enum class CameraMode {
    CAMERA,
    IMPORT
}
