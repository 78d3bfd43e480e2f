/*
 * Suspends while collecting the view model's analogCameraFlow, handing each emission to
 * CameraFragmentCollector in mode 0 until collection ends.
 */
package com.prilaren.camcorder.camerakit.frag

import kotlinx.coroutines.CoroutineScope

internal class CameraFlowCollector(
    private val fragment: CameraFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.cameraVM.analogCameraFlow.collect(CameraFragmentCollector(fragment, 0))
    }
}
