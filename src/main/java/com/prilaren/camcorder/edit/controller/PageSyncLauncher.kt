/*
 * Binds the edit and camera view models to a CameraPreviewController, giving each source its own
 * coroutine in the supplied scope on Dispatchers.Main.immediate. Some sources are collector
 * objects that start themselves, some are flows collected into a collector, and two are calls to
 * helpers given the view model and controller.
 */
package com.prilaren.camcorder.edit.controller

import com.prilaren.camcorder.edit.vm.EditCameraVM
import com.prilaren.camcorder.edit.vm.EditVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PageSyncLauncher(
    private val controller: CameraPreviewController
) : (CoroutineScope, EditVM, EditCameraVM) -> Unit {

    override fun invoke(scope: CoroutineScope, editVM: EditVM, cameraVM: EditCameraVM): Unit = with(scope) {
        // If invoke runs on the main thread, Main.immediate starts each coroutine without
        // redispatching. Each one runs up to its first suspension before the next launch line
        // executes, so start order follows line order.
        launch(Dispatchers.Main.immediate) { PreviewCropCollector(editVM, controller).start() }
        launch(Dispatchers.Main.immediate) { PreviewBoundsCollector(editVM, controller).start() }
        launch(Dispatchers.Main.immediate) { PreviewPanelStateCollector(editVM, controller).start() }
        launch(Dispatchers.Main.immediate) { PreviewSeekCollector(editVM, controller).start() }
        launch(Dispatchers.Main.immediate) { PreviewCutStartCollector(editVM, controller).start() }
        launch(Dispatchers.Main.immediate) {
            editVM.cutEndFlow.collect(PlaybackCollector(controller, 5))
        }
        launch(Dispatchers.Main.immediate) {
            editVM.refreshRequests.collect(PlaybackCollector(controller, 6))
        }

        launch(Dispatchers.Main.immediate) {
            cameraVM.cameraFlow.collect(CameraPreviewCollector(editVM, controller))
        }

        launch(Dispatchers.Main.immediate) {
            cameraVM.selectedFrameFlow.collect(FramePreviewCollector(editVM, controller))
        }

        launch(Dispatchers.Main.immediate) {
            observeSize(editVM, controller)
        }

        launch(Dispatchers.Main.immediate) {
            observeRatio(editVM, controller)
        }
    }
}
