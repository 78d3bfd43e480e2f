/*
 * On each run, navigates to the preview only when the fragment's wasRestored flag is set, and
 * otherwise does nothing.
 */
package com.prilaren.camcorder.camerakit.frag

class ExportFragmentResumeAction(private val fragment: SlideCameraExportFragment) {
    suspend operator fun invoke() {
        if (fragment.wasRestored) {
            SlideCameraExportFragment.navigateToPreview(fragment)
        }
    }
}
