/*
 * Forwards each cutSelectionFlow value to the cut panel's collector, tagged 4.
 */
package com.prilaren.camcorder.edit.fragment

class EditCutPanelCutSelectionCollector(private val panel: EditCutPanel) {
    suspend fun collect() {
        panel.editVM.cutSelectionFlow.collect(EditCutCollector(panel, 4))
    }
}
