/*
 * A back-press handler in lambda form that ignores the callback it receives and calls navigateUp
 * on the preview fragment's nav controller.
 */
package com.prilaren.camcorder.preview

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController

class NavigateUpBackCallback(private val fragment: CameraPreviewFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(addCallback: OnBackPressedCallback) {
        fragment.findNavController().navigateUp()
    }
}
