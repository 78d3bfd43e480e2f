/*
 * Passes each cameraTypeFlow value from the panel's editCameraVM to an EditCameraCollector made
 * with 4.
 */
package com.prilaren.camcorder.edit.fragment

import kotlinx.coroutines.CoroutineScope

internal class EditCameraPanelBCollector(private val panel: EditCameraPanel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        panel.editCameraVM.cameraTypeFlow.collect(EditCameraCollector(panel, 4))
    }
}
