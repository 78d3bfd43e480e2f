/*
 * Connects the edit and camera view-model flows to a SurfaceRenderer by launching one coroutine
 * per source in the caller's scope, each on Dispatchers.Main.immediate. The class is a function
 * type, so callers invoke an instance directly. Cancelling that scope stops every collector, and
 * the only object the collectors share is the renderer.
 */
package com.prilaren.camcorder.edit.controller

import com.prilaren.camcorder.edit.vm.EditCameraVM
import com.prilaren.camcorder.edit.vm.EditVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditSyncLauncher(
    private val controller: SurfaceRenderer
) : (CoroutineScope, EditVM, EditCameraVM) -> Unit {

    /**
     * The explicit scope.launch calls and the bare launch calls below reach the same scope,
     * because with(scope) makes it the receiver.
     */
    override fun invoke(scope: CoroutineScope, editVM: EditVM, cameraVM: EditCameraVM): Unit = with(scope) {
        scope.launch(Dispatchers.Main.immediate) {
            RenderCropCollector(editVM, controller).start()
        }
        scope.launch(Dispatchers.Main.immediate) {
            RenderBoundsCollector(editVM, controller).start()
        }
        // panelStateFlow
        launch(Dispatchers.Main.immediate) {
            editVM.panelStateFlow.collect(CropStateCollector(controller, editVM))
        }

        launch(Dispatchers.Main.immediate) {
            cameraVM.cameraFlow.collect(CameraCollector(editVM, controller))
        }
        launch(Dispatchers.Main.immediate) {
            cameraVM.selectedFrameFlow.collect(FrameCollector(editVM, controller))
        }

        launch(Dispatchers.Main.immediate) {
            // These three PreviewStateCollector instances share one renderer and differ only by
            // the integer passed in.
            editVM.thumbRequests.collect(PreviewStateCollector(controller, 1))
        }

        launch(Dispatchers.Main.immediate) {
            editVM.videoMetadata.collect(PreviewStateCollector(controller, 2))
        }

        launch(Dispatchers.Main.immediate) {
            editVM.enabledFlow.collect(PreviewStateCollector(controller, 3))
        }
    }
}
