/*
 * Collects the torch-enabled flow into a CameraFragmentCollector built with mode 7.
 */
package com.prilaren.camcorder.camerakit.frag

class CameraStateCollector2(private val fragment: CameraFragment) {
    suspend operator fun invoke() {
        fragment.recordStateVM.torchEnabled.collect(CameraFragmentCollector(fragment, 7))
    }
}
