/*
 * Collects the recording view model's flash mode flow into a fragment collector built with code 5,
 * suspending while collecting.
 */
package com.prilaren.camcorder.camerakit.frag

import kotlinx.coroutines.CoroutineScope

class CameraControlCollector(private val fragment: CameraFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.recordStateVM.flashMode.collect(CameraFragmentCollector(fragment, 5))
    }
}
