/*
 * Runs ExportFragmentResumeAction each time the fragment reaches RESUMED. repeatOnLifecycle
 * cancels the block when the fragment drops below RESUMED and suspends until the fragment is
 * destroyed.
 */
package com.prilaren.camcorder.camerakit.frag

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ExportFragmentLifecycleCollector(private val fragment: SlideCameraExportFragment) {
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ExportFragmentResumeAction(fragment).invoke()
        }
    }
}
