/*
 * Feeds every cut count emission to the cut panel's collector built with 3.
 */
package com.prilaren.camcorder.edit.fragment

class EditCutPanelCutCountCollector(private val panel: EditCutPanel) {
    suspend fun collect() {
        panel.editVM.cutCountFlow.collect(EditCutPanelCollector(panel, 3))
    }
}
