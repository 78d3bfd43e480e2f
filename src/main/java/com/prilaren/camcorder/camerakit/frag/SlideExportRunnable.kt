/*
 * Zero-argument callback that forwards to SlideCameraExportFragment.navigateToPreview with the
 * fragment it holds.
 */
package com.prilaren.camcorder.camerakit.frag

class SlideExportRunnable(private val fragment: SlideCameraExportFragment) : Function0<Unit> {
    override fun invoke() {
        SlideCameraExportFragment.navigateToPreview(fragment)
    }
}
