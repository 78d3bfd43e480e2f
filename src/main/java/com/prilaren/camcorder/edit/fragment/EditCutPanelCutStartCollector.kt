package com.prilaren.camcorder.edit.fragment

class EditCutPanelCutStartCollector(private val panel: EditCutPanel) {
    suspend fun collect() {
        // Suspends while cutStartFlow keeps emitting, passing each value to the panel collector.
        panel.editVM.cutStartFlow.collect(EditCutCollector(panel, 2))
    }
}
