/*
 * Records a switch to the chosen camera as one undo step, then restores the previous camera. After
 * marking the camera used and updating the selected frame, it waits one second and selects the
 * camera again. A refresh is requested only when sync is off.
 */
package com.prilaren.camcorder.preview

import analytics.EventLogger
import com.google.android.gms.internal.measurement.q4_2
import com.prilaren.camcorder.data.PopDataStore
import com.prilaren.camcorder.edit.vm.EditCameraVM
import com.prilaren.camcorder.model.camera.AnalogCamera
import kotlinx.coroutines.delay
import app.edit.AttributesChange
import app.edit.CameraAttributes

/**
 * Applies the camera, records the change for undo/redo and applies it again after a short delay.
 */
suspend fun EditCameraDetailFragment.saveAndUnlockCamera(item: AnalogCamera) {
    val currentProjectData = editViewModel.emptyFramesState.value

    // ✅ record undo/redo
    val beforeAttrs = editCameraViewModel.cameraFlow.value
    // Both snapshots map the same currentProjectData list read once above, while toggleFlow is
    // read again for each snapshot.
    val before = CameraAttributes(
        currentProjectData.map { it.cameraId },
        currentProjectData.map { it.frameId },
        editCameraViewModel.toggleFlow.value
    )

    EditCameraVM.selectCamera(editCameraViewModel, item)

    val after = CameraAttributes(
        currentProjectData.map { it.cameraId },
        currentProjectData.map { it.frameId },
        editCameraViewModel.toggleFlow.value
    )

    undoRedoViewModel.recordAction(
        AttributesChange(
            before,
            after
        )
    )

    // ✅ -----恢复原始参数------
    editCameraViewModel.apply {
        EditCameraVM.selectCamera(this, beforeAttrs)
    }

    q4_2.D(this)

    PopDataStore.instance.markCameraUsed(item.id)

    with(editCameraViewModel) {
        updateSelectedFrame(item.id)
    }
    // delay is cancellable, so cancelling the calling coroutine here skips the reselection, the
    // refresh and the log.
    delay(1000)
    EditCameraVM.selectCamera(editCameraViewModel, item)

    if (editViewModel.syncEnabled.not()) {
        editViewModel.requestRefresh()
    }

    EventLogger.logEvent("编辑页_相机页_相机${item.id}")
}
