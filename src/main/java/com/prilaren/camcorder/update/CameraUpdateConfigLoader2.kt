/*
 * Suspends while the shared CameraUpdateConfigLoader instance loads the camera update config.
 */
package com.prilaren.camcorder.update

import com.prilaren.camcorder.model.update.CameraUpdateConfig

suspend fun fetchCameraUpdateConfig(): CameraUpdateConfig {
    return CameraUpdateConfigLoader.INSTANCE.loadCameraUpdateConfig()
}
