/*
 * Runs a fresh ExistingFileFilterCoroutine each time the fragment reaches RESUMED and cancels it
 * when the lifecycle drops below that state; collect suspends until the lifecycle is destroyed.
 */
package com.prilaren.camcorder.camerakit.frag

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ImportPhotoResumedCollector(
    private val fragment: ImportPhotoCameraFragment,
) {

    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ExistingFileFilterCoroutine(fragment)(this)
        }
    }
}
