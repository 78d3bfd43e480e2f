/*
 * Applies one clip's saved render data to the camera and edit view models, so the editor shows the
 * clip's frame, ratio, crop and cut range.
 */
package com.prilaren.camcorder.activity

import kotlinx.coroutines.flow.update
import app.edit.ProjectRenderData

class EditClipSyncCollector(
    private val editActivity: EditActivity,
) {
    suspend operator fun invoke(index: Int, renderDataList: List<ProjectRenderData>) {
        // An empty list is skipped. Otherwise the index must be within the list, or the lookup
        // throws.
        if (renderDataList.isEmpty()) {
            return
        }
        val renderData = renderDataList[index]
        val cameraId = renderData.cameraId
        val frameId = renderData.frameId
        editActivity.cameraVM.setCameraFrame(cameraId, frameId)
        val editVM = editActivity.editVM
        // The ratio is applied before the crop rect, and each call gets a different boolean flag.
        editVM.setRatio(renderData.ratio, false)
        editVM.setCropRect(renderData.cropRect, true)
        // Start time and cut points are only restored when fitEnabled is true; otherwise the
        // previous cut range stays.
        if (editVM.fitEnabled) {
            editVM.startTimeState.update {
                renderData.startPlayTime
            }
            editVM.setCutStart(renderData.startPlayTime)
            editVM.setCutEnd(renderData.endPlayTime)
        }

    }
}
