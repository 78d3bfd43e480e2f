/*
 * Collects enabledFlow into a PlaybackCollector for the controller with argument 1, suspending
 * while it collects.
 */
package com.prilaren.camcorder.edit.controller

import com.prilaren.camcorder.edit.vm.EditVM

suspend fun observeRatio(editVM: EditVM, controller: CameraPreviewController) {
    editVM.enabledFlow.collect(PlaybackCollector(controller, 1))
}
