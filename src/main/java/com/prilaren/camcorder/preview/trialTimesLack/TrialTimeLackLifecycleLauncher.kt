/*
 * Runs the trial check each time the fragment reaches RESUMED, and cancels it when the fragment
 * drops below that state.
 */
package com.prilaren.camcorder.preview.trialTimesLack

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun TrialTimeLackLifecycleLauncher(fragment: TrialTimeLackFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        TrialTimeLackRepeatCollector(fragment)
    }
}
