package com.prilaren.camcorder.camerakit.view

import com.prilaren.camcorder.camerakit.adapter.CameraAdapter
import com.prilaren.camcorder.camerakit.manager.TrailManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

/**
 * Redraws the selected camera's trial hint whenever the trial counts are updated or another camera
 * is selected; runs until the panel's scope is cancelled.
 */
class CameraFlowCollectJob(private val panel: CameraPanel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        combine(TrailManager.trailUpdateTimeFlow, panel.viewModel.analogCameraFlow) { _, camera -> camera }
            .collect { panel.adapter.refreshCameraItem(it, CameraAdapter.PAYLOAD_TRIAL_HINT) }
    }
}
