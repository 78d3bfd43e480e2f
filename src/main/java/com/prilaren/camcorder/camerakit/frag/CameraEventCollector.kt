/*
 * Collects the recording view model's countdown flow into a fragment collector built with code 6,
 * suspending while collecting.
 */
package com.prilaren.camcorder.camerakit.frag

import kotlinx.coroutines.CoroutineScope

class CameraEventCollector(private val fragment: CameraFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.recordStateVM.countdown.collect(CameraFragmentCollector(fragment, 6))
    }
}
