/*
 * Keeps the edit camera panel in step with the camera list and its saved sort order for as long as
 * the coroutine runs.
 */
package com.prilaren.camcorder.edit.fragment

import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.camerakit.manager.CameraSortStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class CameraPanelStateCollector(private val panel: EditCameraPanel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // combine emits nothing until both source flows have emitted at least once, then re-runs
        // the filter whenever either one emits.
        combine(
            CameraManager.cameraFlow,
            CameraSortStorage.sortFlow,
            CommonCameraFilter(),
        ).collect(EditCameraCollector(panel, 0))
    }
}
