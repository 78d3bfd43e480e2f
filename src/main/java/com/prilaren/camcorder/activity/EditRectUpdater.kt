/*
 * Saves the editor's current ratio and crop rect into the render data of the clip on the current
 * page.
 */
package com.prilaren.camcorder.activity

import android.graphics.RectF
import com.prilaren.camcorder.edit.vm.AspectRatio

class EditRectUpdater(
    private val editActivity: EditActivity,
) {
    suspend operator fun invoke(ratio : AspectRatio, rect : RectF) {
        val editVM = editActivity.editVM
        if (editVM.emptyFramesState.value.isEmpty()) {
            return
        }
        // The page index must be within the list. The render data object is changed in place, and
        // the crop rect gets copied values instead of sharing the caller's RectF.
        val renderData = editVM.emptyFramesState.value[editVM.pageIndexFlow.value]
        renderData.ratio = ratio
        renderData.cropRect.set(rect)
    }

}
