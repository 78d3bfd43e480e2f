/*
 * Handles a back press by asking the fragment's NavController to navigate up; the callback
 * argument goes unused.
 */
package com.prilaren.camcorder.preview

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController

class BackPressNavigateUpCallback(
    private val fragment: BaseCameraDetailFragment
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.findNavController().navigateUp()
    }
}
