package com.prilaren.camcorder.edit.fragment

class EditCutPanelPlayTimeCollector(private val panel: EditCutPanel) {
    suspend fun collect() {
        // Suspends while endTimeFlow keeps emitting, passing each value to the panel collector.
        panel.editVM.endTimeFlow.collect(EditCutCollector(panel, 2))
    }
}
