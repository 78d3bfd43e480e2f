/*
 * Suspends while an EditSizeCollector built for the panel with 0 consumes the view model's
 * ratioFlow.
 */
package com.prilaren.camcorder.edit.fragment

class EditSizePanelCollector(private val panel: EditSizePanel) {
    suspend fun collect() {
        val sizeCollector = EditSizeCollector(panel, 0)
        panel.editVM.ratioFlow.collect(sizeCollector)
    }
}
