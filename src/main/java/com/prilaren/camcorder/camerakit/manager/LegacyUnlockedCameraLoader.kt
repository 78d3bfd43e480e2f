package com.prilaren.camcorder.camerakit.manager

import com.prilaren.camcorder.activity.camera.FilterStepCollector
import kotlinx.coroutines.flow.first

/**
 * Installs from before version 9 kept no record of unlocked cameras: a camera counted as unlocked
 * once the recordings made reached its threshold. Waits for the first non-empty camera list and
 * unlocks, once, every record-to-unlock camera whose threshold the stored record-success count
 * reaches; the registry then writes the record file, so later starts read that instead.
 */
suspend fun loadLegacyUnlockedCameras() {
    val cameras = CameraManager.cameraFlow.first { it.isNotEmpty() }
    FilterStepCollector.FILTER_RECORD_UNLOCK.applyFilter(cameras)
}
