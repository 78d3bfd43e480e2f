/*
 * Moves navigation up one step from the switch camera fragment when launched; findNavController
 * throws if the fragment has no NavController.
 */
package com.prilaren.camcorder.edit.fragment

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope

class NavigateUpCoroutine(private val fragment: EditSwitchCameraFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.findNavController().navigateUp()
    }
}
