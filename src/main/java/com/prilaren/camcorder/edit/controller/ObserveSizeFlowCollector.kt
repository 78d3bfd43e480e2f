/*
 * Collects thumbRequests into a PlaybackCollector for the controller with argument 0, suspending
 * while it collects.
 */
package com.prilaren.camcorder.edit.controller

import com.prilaren.camcorder.edit.vm.EditVM

suspend fun observeSize(editVM: EditVM, controller: CameraPreviewController) {
    editVM.thumbRequests.collect(PlaybackCollector(controller, 0))
}
