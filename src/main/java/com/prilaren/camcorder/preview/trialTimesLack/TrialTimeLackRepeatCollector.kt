/*
 * Calls q4_2.D on the fragment, but only while the fragment reports being paused.
 */
package com.prilaren.camcorder.preview.trialTimesLack

import com.google.android.gms.internal.measurement.q4_2

suspend fun TrialTimeLackRepeatCollector(fragment: TrialTimeLackFragment) {
    if (fragment.isPaused) {
        q4_2.D(fragment)
    }
}
