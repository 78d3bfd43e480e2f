/*
 * Passes each panel state emitted by the view model to updateEditMode.
 */
package com.prilaren.camcorder.camerakit.view

internal class PanelStateCollector(private val cameraPanel: CameraPanel) {
    suspend fun collectPanelState() {
        cameraPanel.viewModel.panelStateFlow.collect(cameraPanel::updateEditMode)
    }
}
