/*
 * Feeds editVM.previewBoundsFlow into a PreviewStateCollector made with the SurfaceRenderer and 0,
 * suspending start while collecting.
 */
package com.prilaren.camcorder.edit.controller

import com.prilaren.camcorder.edit.vm.EditVM

class RenderBoundsCollector(
    private val editVM: EditVM,
    private val controller: SurfaceRenderer
) {
    suspend fun start() {
        editVM.previewBoundsFlow.collect(PreviewStateCollector(controller, 0))
    }
}
