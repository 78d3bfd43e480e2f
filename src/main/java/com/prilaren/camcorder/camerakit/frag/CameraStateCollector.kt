/*
 * Collects the camera view model's selected filter flow into a fragment collector built with code
 * 4, suspending while collecting.
 */
package com.prilaren.camcorder.camerakit.frag

import kotlinx.coroutines.CoroutineScope

class CameraStateCollector(private val fragment: CameraFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.cameraVM.selectedFilter
            .collect(CameraFragmentCollector(fragment, 4))
    }
}
