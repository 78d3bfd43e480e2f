/*
 * Back-press handler that ignores the callback it receives and finishes the activity hosting the
 * given fragment.
 */
package com.prilaren.camcorder.camerakit.frag

import androidx.activity.OnBackPressedCallback

class BackPressFinishCallback(private val fragment: EmptyFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(it: OnBackPressedCallback) {
        fragment.requireActivity().finish()
    }
}
