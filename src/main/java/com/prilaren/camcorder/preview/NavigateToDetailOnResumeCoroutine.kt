/*
 * Waits for the preview's view lifecycle to be resumed. It then navigates to the camera detail
 * screen, passing on cameraId, pCause and pCauseCategory from the fragment's own arguments.
 */
package com.prilaren.camcorder.preview

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.prilaren.camcorder.util.ktx.awaitState
import com.prilaren.camcorder.util.ktx.navigateByDirections

class NavigateToDetailOnResumeCoroutine(private val fragment: CameraPreviewFragment) {
    suspend fun run() {
        fragment.run {
            // Waits until the view lifecycle has reached RESUMED before navigating.
            viewLifecycleOwner.lifecycle.awaitState(Lifecycle.State.RESUMED)
            val directions = CameraPreviewFragmentDirections.actionCameraPreviewFragment2ToCameraDetailFragment(args.cameraId)
                .setPCause(fragment.args.pCause)
                .setPCauseCategory(fragment.args.pCauseCategory)
            // Because of the awaitState above, this navigation only happens while the view is at
            // least resumed.
            findNavController().navigateByDirections(directions)
        }
    }
}
