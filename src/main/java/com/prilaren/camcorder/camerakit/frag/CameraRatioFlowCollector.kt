/*
 * Suspends while collecting the view model's captureSignals, forwarding each emitted value to
 * CameraFragmentCollector in mode 2 for this fragment.
 */
package com.prilaren.camcorder.camerakit.frag

import kotlinx.coroutines.CoroutineScope

internal class CameraRatioFlowCollector(
    private val fragment: CameraFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.cameraVM.captureSignals.collect(CameraFragmentCollector(fragment, 2))
    }

}
