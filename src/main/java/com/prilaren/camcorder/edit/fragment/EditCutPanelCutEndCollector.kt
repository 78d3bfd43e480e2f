package com.prilaren.camcorder.edit.fragment

class EditCutPanelCutEndCollector(private val panel: EditCutPanel) {
    suspend fun collect() {
        // Suspends while cutEndFlow keeps emitting, passing each value to the panel collector.
        panel.editVM.cutEndFlow.collect(EditCutCollector(panel, 3))
    }
}
