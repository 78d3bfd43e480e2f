/*
 * Suspending block that collects frameListFlow from the camera view model and passes each value to
 * an EditCameraCollector built with mode 1.
 */
package com.prilaren.camcorder.edit.fragment

import kotlinx.coroutines.CoroutineScope

class CameraPanelStateCollector2(private val panel: EditCameraPanel) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        panel.editCameraVM.frameListFlow.collect(EditCameraCollector(panel, 1))
    }
}
