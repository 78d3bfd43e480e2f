/*
 * Feeds editVM.cutStartFlow into a PlaybackCollector made with the controller and 4, suspending
 * start while collection runs.
 */
package com.prilaren.camcorder.edit.controller

import com.prilaren.camcorder.edit.vm.EditVM

class PreviewCutStartCollector(
    private val editVM: EditVM,
    private val controller: CameraPreviewController
) {
    suspend fun start() {
        editVM.cutStartFlow.collect(PlaybackCollector(controller, 4))
    }
}
