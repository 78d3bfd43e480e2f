/*
 * Applies a camera choice from the edit panel as one undoable step: it requests frames for the
 * camera, waits a second, selects it, optionally stamps the selection onto every empty-frame item,
 * then records old and new attributes for undo, logs the choice and may request a refresh.
 */
package com.prilaren.camcorder.edit.fragment

import analytics.EventLogger
import com.prilaren.camcorder.edit.vm.EditCameraVM
import com.prilaren.camcorder.model.camera.AnalogCamera
import app.edit.AttributesChange
import app.edit.CameraAttributes
import kotlinx.coroutines.delay

class EditCameraChangeHandler(
    private val panel: EditCameraPanel,
    private val camera: AnalogCamera,
    private val oldAttributes: CameraAttributes
) {
    suspend fun handle() {
        panel.editCameraVM.frameRequests.emit(camera.id)
        delay(1000)
        EditCameraVM.selectCamera(panel.editCameraVM, camera)
        // When the toggle is on, every item takes the selected camera and frame
        if (panel.editCameraVM.toggleFlow.value) {
            val items = panel.editVM.emptyFramesState.value
            items.forEach {
                it.cameraId = panel.editCameraVM.cameraFlow.value.id
                it.frameId = panel.editCameraVM.selectedFrameFlow.value!!.id
            }
        }
        // Read after the toggle step, so the recorded attributes include any items it overwrote;
        // mapTo copies the ids into new lists.
        val cameraIds = panel.editVM.emptyFramesState.value.mapTo(ArrayList()) { it.cameraId }
        val frameIds = panel.editVM.emptyFramesState.value.mapTo(ArrayList()) { it.frameId }
        val toggle = panel.editCameraVM.toggleFlow.value
        val newAttributes = CameraAttributes(cameraIds, frameIds, toggle)
        panel.editUndoRedoVM.recordAction(AttributesChange(oldAttributes, newAttributes))
        EventLogger.log("编辑页_相机页_相机${camera.id}")
        // No refresh runs while syncEnabled is true.
        if (!panel.editVM.syncEnabled) {
            panel.editVM.requestRefresh()
        }
    }
}
