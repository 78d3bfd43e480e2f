/*
 * Passes each toggleFlow value from the panel's editCameraVM to an EditCameraCollector made with
 * 6.
 */
package com.prilaren.camcorder.edit.fragment

import kotlinx.coroutines.CoroutineScope

internal class EditCameraPanelFCollector(private val panel: EditCameraPanel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        panel.editCameraVM.toggleFlow.collect(EditCameraCollector(panel, 6))
    }
}
