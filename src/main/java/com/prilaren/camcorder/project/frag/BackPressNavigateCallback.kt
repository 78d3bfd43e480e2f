/*
 * Handles a back press on the project screen by navigating up, without using the callback it is
 * passed.
 */
package com.prilaren.camcorder.project.frag

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController

class BackPressNavigateCallback(
    private val fragment: ProjectFragment
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(addCallback: OnBackPressedCallback) {
        fragment.findNavController().navigateUp()
    }
}
