package com.prilaren.camcorder.edit.fragment

import com.prilaren.camcorder.camerakit.manager.TrailManager
import kotlinx.coroutines.flow.combine

class CameraPanelCombinedFlowCollector(private val panel: EditCameraPanel) {
    suspend fun collect() {
        // Emits the active camera whenever either flow changes, but only after both have emitted
        // once.
        combine(
            TrailManager.trailUpdateTimeFlow, panel.editCameraVM.cameraFlow
        ) { _, activeCamera ->
            activeCamera
        }.collect(EditCameraCollector(panel, 7))
    }
}
