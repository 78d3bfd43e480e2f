/*
 * Feeds editVM.seekRequests into a PlaybackCollector made with the controller and 3, suspending
 * start while collection runs.
 */
package com.prilaren.camcorder.edit.controller

import com.prilaren.camcorder.edit.vm.EditVM

class PreviewSeekCollector(
    private val editVM: EditVM,
    private val controller: CameraPreviewController
) {
    suspend fun start() {
        editVM.seekRequests.collect(PlaybackCollector(controller, 3))
    }
}
