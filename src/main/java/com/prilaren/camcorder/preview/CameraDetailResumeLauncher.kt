/*
 * Runs resumeAction each time the fragment reaches RESUMED and cancels it when the lifecycle falls
 * below that state; the call suspends until the lifecycle is destroyed.
 */
package com.prilaren.camcorder.preview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun CameraDetailFragment.launchResumeAction() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        resumeAction()
    }
}
