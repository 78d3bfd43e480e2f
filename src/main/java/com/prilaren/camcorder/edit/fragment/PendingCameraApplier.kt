/*
 * Applies the overlay fragment's pending navigation target, if there is one, as the selected frame
 * in the camera view model.
 */
package com.prilaren.camcorder.edit.fragment

import kotlinx.coroutines.CoroutineScope

class PendingCameraApplier(private val fragment: EditEmptyOverlayFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The target is read once into a local value, so the null check and the update both see
        // the same value.
        val selectedFrame = fragment.navigationTarget
        if (selectedFrame != null) {
            val vmCamera = fragment.editCameraVM
            vmCamera.updateSelectedFrame(selectedFrame)
        }
    }
}
