/*
 * Works out the controller's preview viewport as [x, y, width, height] from the edit view model
 * and copies it into controller.viewport. In SIZE mode the crop bounds from previewBoundsFlow are
 * used, with y measured from the bottom edge. In every other mode the selected ratio is fitted
 * into the controller's width and its height less a_2.r(42), and centered along whichever axis has
 * room to spare.
 */
package com.prilaren.camcorder.edit.controller

import com.android.billingclient.api.f0_2
import com.google.common.primitives.a_2
import com.prilaren.camcorder.edit.vm.EditCameraVM
import com.prilaren.camcorder.edit.vm.EditMode
import com.prilaren.camcorder.edit.vm.EditVM
import kotlinx.coroutines.CoroutineScope

class EditPreviewLayoutUpdater(
    private val controller: CameraPreviewController
) : Function3<CoroutineScope, EditVM, EditCameraVM, Unit> {
    override fun invoke(coroutine: CoroutineScope, vm: EditVM, cameraVM: EditCameraVM) {
        val viewport: IntArray
        when (vm.panelStateFlow.value) {
            EditMode.SIZE -> {
                val cropRect = vm.previewBoundsFlow.value
                // For example, a height of 1000 and bounds [10, 100, 500, 300] give [10, 600, 500,
                // 300], because 1000 − 100 − 300 = 600.
                viewport = intArrayOf(
                    cropRect[0],
                    controller.height - cropRect[1] - cropRect[3],
                    cropRect[2],
                    cropRect[3]
                )
            }

            // other modes: fit the selected ratio into the available area
            else -> {
                val ratio = vm.ratioFlow.value.ratioValue
                val targetHeight = controller.height - a_2.r(42)
                val surfaceRatio = controller.width.toFloat() / targetHeight
                // If the area is wider than the ratio, the height fills the band and the width is
                // centered; otherwise the full width is used and the height is centered within
                // targetHeight.
                if (surfaceRatio > ratio) { // too wider
                    val targetWidth = f0_2.m(targetHeight * ratio)
                    viewport = intArrayOf(
                        (controller.width - targetWidth) / 2,
                        0,
                        targetWidth,
                        targetHeight
                    )
                } else { // too taller
                    val targetHeight2 = f0_2.m(controller.width / ratio)
                    viewport = intArrayOf(
                        0,
                        (targetHeight - targetHeight2) / 2,
                        controller.width,
                        targetHeight2,
                    )
                }
            }
        }
        // controller.viewport needs at least four entries. It is filled in place, so anything
        // holding that array sees the new values.
        System.arraycopy(viewport, 0, controller.viewport, 0, 4)
    }
}
