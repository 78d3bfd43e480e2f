/*
 * Suspends while collecting availableCameras from the fragment's view model, passing every
 * emission to CameraFragmentCollector with mode 1.
 */
package com.prilaren.camcorder.camerakit.frag

import kotlinx.coroutines.CoroutineScope

internal class CameraMaskStateCollector(
    private val fragment: CameraFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.cameraVM.availableCameras.collect(CameraFragmentCollector(fragment, 1))
    }
}
