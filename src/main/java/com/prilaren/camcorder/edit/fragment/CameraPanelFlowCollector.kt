/*
 * Suspending block that collects the camera view model's cameraFlow and hands each value to an
 * EditCameraCollector built with mode 2.
 */
package com.prilaren.camcorder.edit.fragment

import kotlinx.coroutines.CoroutineScope

class CameraPanelFlowCollector(private val panel: EditCameraPanel) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        panel.editCameraVM.cameraFlow.collect(EditCameraCollector(panel, 2))
    }
}
