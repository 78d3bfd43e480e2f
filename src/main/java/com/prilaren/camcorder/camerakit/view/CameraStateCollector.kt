/*
 * Feeds the camera panel a fresh camera list whenever the cameras, their stored sort order or the
 * analog camera state change.
 */
package com.prilaren.camcorder.camerakit.view

import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.camerakit.manager.CameraSortStorage
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

internal class CameraStateCollector(private val cameraPanel: CameraPanel) {
    suspend fun collectCameraState() {
        // Nothing is pushed until all three flows have emitted at least once.
        combine(CameraManager.cameraFlow, CameraSortStorage.sortFlow, cameraPanel.viewModel.analogCameraFlow) {
            cameraList, sortList, state ->
            cameraPanel.updateCameraList(cameraList, sortList, state)
        }.collect()
    }
}
