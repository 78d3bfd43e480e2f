/*
 * Feeds every item list emission to the camera panel's collector built with 8.
 */
package com.prilaren.camcorder.edit.fragment

class EditCameraPanelItemListCollector(private val panel: EditCameraPanel) {
    suspend fun collect() {
        panel.editVM.itemListFlow.collect(EditCameraPanelCollector(panel, 8))
    }
}
