/*
 * Click handler that does the same as CloseClickListener: it starts the fragment's exit animation.
 */
package com.prilaren.camcorder.preview.trialTimesLack

import android.view.View

class DismissClickListener(
    private val fragment: BaseTrialTimesLackFragment,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.startExitAnimation()
    }
}
