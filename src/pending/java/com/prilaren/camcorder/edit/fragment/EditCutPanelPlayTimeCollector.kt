/*
 * Feeds every play time emission to the cut panel's collector built with 2.
 */
package com.prilaren.camcorder.edit.fragment

class EditCutPanelPlayTimeCollector(private val panel: EditCutPanel) {
    suspend fun collect() {
        panel.editVM.playTimeFlow.collect(EditCutPanelCollector(panel, 2))
    }
}
