package com.prilaren.camcorder.project.frag

import androidx.activity.OnBackPressedCallback

/**
 * A stateless singleton, so every caller can share one instance.
 */
object EmptyBackPressedCallback : (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        // Back presses are consumed without any action.
    }

}
