/*
 * Click handler that starts the fragment's exit animation for any clicked view.
 */
package com.prilaren.camcorder.preview.trialTimesLack

import android.view.View

class CloseClickListener(private val fragment: BaseTrialTimesLackFragment) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.startExitAnimation()
    }
}
