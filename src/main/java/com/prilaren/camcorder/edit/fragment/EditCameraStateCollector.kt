/*
 * Forwards the camera view model's frame requests to a fragment navigator constructed with 3.
 */
package com.prilaren.camcorder.edit.fragment

class EditCameraStateCollector(
    private val fragment: EditEmptyOverlayFragment
) {
    suspend fun run() {
        val cameraVM = fragment.editCameraVM
        cameraVM.frameRequestFlow.collect(EditEmptyFragmentNavigator(fragment, 3))
    }
}
