/*
 * Back-press handler that, when invoked with any callback, navigates the fragment's NavController
 * up from its current destination.
 */
package com.prilaren.camcorder.preview.trialTimesLack

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController

class BackPressCallback(private val fragment: BaseTrialTimesLackFragment) :
    (OnBackPressedCallback) -> Unit {
    override fun invoke(p1: OnBackPressedCallback) {
        fragment.findNavController().navigateUp()
    }
}
