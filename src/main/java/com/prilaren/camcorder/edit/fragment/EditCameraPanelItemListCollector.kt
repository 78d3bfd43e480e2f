package com.prilaren.camcorder.edit.fragment

class EditCameraPanelItemListCollector(private val panel: EditCameraPanel) {
    suspend fun collect() {
        // Suspends while frameChangeEvents keeps emitting, passing each list to the panel collector.
        panel.editVM.frameChangeEvents.collect(EditCameraCollector(panel, 8))
    }
}
