package com.prilaren.camcorder.edit.fragment

class EditCutPanelCutCountCollector(private val panel: EditCutPanel) {
    suspend fun collect() {
        // Suspends while positionFlow keeps emitting, passing each count to the panel collector.
        panel.editVM.positionFlow.collect(EditCutCollector(panel, 3))
    }
}
