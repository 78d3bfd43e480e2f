/*
 * Works out the surface renderer's preview viewport as [x, y, width, height] from the edit view
 * model and copies it into surfaceRenderer.viewport. In SIZE mode the crop bounds from
 * previewBoundsFlow are used, with the top offset turned into a distance from the bottom edge. In
 * other modes the selected ratio is fitted into the width and the height less a_2.r(42), and
 * centered along the axis that has room to spare.
 */
package com.prilaren.camcorder.edit.controller

import com.android.billingclient.api.f0_2
import com.google.common.primitives.a_2
import com.prilaren.camcorder.edit.vm.EditCameraVM
import com.prilaren.camcorder.edit.vm.EditMode
import com.prilaren.camcorder.edit.vm.EditVM
import kotlinx.coroutines.CoroutineScope

class SurfacePreviewLayoutUpdater(
    private val surfaceRenderer: SurfaceRenderer
) : Function3<CoroutineScope, EditVM, EditCameraVM, Unit> {
    override fun invoke(coroutine: CoroutineScope, vm: EditVM, cameraVM: EditCameraVM) {
        val viewport: IntArray
        when (vm.panelStateFlow.value) {
            EditMode.SIZE -> {
                val cropRect = vm.previewBoundsFlow.value
                // For example, a height of 800 and bounds [0, 50, 400, 200] give [0, 550, 400,
                // 200].
                viewport = intArrayOf(
                    cropRect[0],
                    surfaceRenderer.height - cropRect[1] - cropRect[3],
                    cropRect[2],
                    cropRect[3]
                )
            }

            // other modes: fit the selected ratio into the available area
            else -> {
                val ratioValue = vm.ratioFlow.value.ratioValue
                val targetHeight = surfaceRenderer.height - a_2.r(42)
                val surfaceRatio = surfaceRenderer.width.toFloat() / targetHeight
                // With width 1080, targetHeight 1200 and ratio 1, surfaceRatio is 0.9, so the else
                // branch runs: the full width is used and the height is centered.
                if (surfaceRatio > ratioValue) { // too wider
                    val targetWidth = f0_2.m(targetHeight * ratioValue)
                    viewport = intArrayOf(
                        (surfaceRenderer.width - targetWidth) / 2,
                        0,
                        targetWidth,
                        targetHeight
                    )
                } else { // too taller
                    val targetHeight2 = f0_2.m(surfaceRenderer.width / ratioValue)
                    viewport = intArrayOf(
                        0,
                        (targetHeight - targetHeight2) / 2,
                        surfaceRenderer.width,
                        targetHeight2,
                    )
                }
            }
        }
        // surfaceRenderer.viewport needs at least four entries. The same array is overwritten in
        // place rather than replaced.
        System.arraycopy(viewport, 0, surfaceRenderer.viewport, 0, 4)
    }
}
