/*
 * Runs as a suspend block that downloads one camera frame, then acts only if the panel is still
 * attached. On success, and only while the editor stays in camera mode with this frame still
 * current, it snapshots the camera and frame ids of every empty-frame entry plus the toggle,
 * selects the frame, rewrites the entries when the toggle is on, snapshots again and records both
 * snapshots as one undo step. On failure it shows a network error toast.
 */
package com.prilaren.camcorder.edit.fragment

import analytics.EventLogger
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.camerakit.frame.manager.FrameManager
import com.prilaren.camcorder.edit.vm.EditMode
import com.prilaren.camcorder.fragment.BaseFragment.Companion.showToast
import com.prilaren.camcorder.model.frame.CameraFrame
import app.edit.AttributesChange
import app.edit.CameraAttributes
import kotlinx.coroutines.CoroutineScope

/**
 * Downloads the clicked frame and, if it is still the pending choice in camera mode,
 * applies it to the project and records an undo step.
 */
class EditCameraFrameSaveCoroutine(
    val frame: CameraFrame,
    val panel: EditCameraPanel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val downloaded = FrameManager.downloadFrame(frame)
        // The download suspends, so the panel may have been removed in the meantime.
        if (panel.isAdded && !panel.isDetached) {
            panel.frameAdapter.refreshDownloadState(frame)
            if (downloaded) {
                // A download can finish after the user has moved on, and this check keeps an
                // outdated frame from being applied.
                if (panel.editVM.panelStateFlow.value == EditMode.CAMERA && panel.currentFrame == frame) {
                    val before = CameraAttributes(
                        panel.editVM.emptyFramesState.value.mapTo(ArrayList()) { it.cameraId },
                        panel.editVM.emptyFramesState.value.mapTo(ArrayList()) { it.frameId },
                        panel.editCameraVM.toggleFlow.value
                    )
                    panel.editCameraVM.updateSelectedFrame(frame.id)
                    // With the toggle off the entries keep their ids, so the before and after id
                    // lists match.
                    if (panel.editCameraVM.toggleFlow.value) {
                        for (data in panel.editVM.emptyFramesState.value) {
                            data.cameraId = panel.editCameraVM.cameraFlow.value.id
                            data.frameId = panel.editCameraVM.selectedFrameFlow.value!!.id
                        }
                    }
                    val after = CameraAttributes(
                        panel.editVM.emptyFramesState.value.mapTo(ArrayList()) { it.cameraId },
                        panel.editVM.emptyFramesState.value.mapTo(ArrayList()) { it.frameId },
                        panel.editCameraVM.toggleFlow.value
                    )
                    panel.editUndoRedoVM.recordAction(
                        AttributesChange(before, after, R.string.edit_undo_redo_toast_frame)
                    )
                    EventLogger.logEvent("编辑页_相机页_边框" + frame.id)
                    if (!panel.editVM.syncEnabled) {
                        panel.editVM.requestRefresh()
                    }
                }
            } else {
                panel.showToast(panel.getString(R.string.network_error))
            }
        }
    }
}
