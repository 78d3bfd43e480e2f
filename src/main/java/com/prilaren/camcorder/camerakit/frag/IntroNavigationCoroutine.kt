/*
 * Coroutine body that suspends until the intro fragment's view lifecycle reaches RESUMED, then
 * navigates to the empty fragment through the intro-to-empty action.
 */
package com.prilaren.camcorder.camerakit.frag

import androidx.lifecycle.Lifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.util.ktx.awaitState
import com.prilaren.camcorder.util.ktx.navigateByDirections
import kotlinx.coroutines.CoroutineScope

class IntroNavigationCoroutine(private val fragment: IntroFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Wait until the view lifecycle is resumed before navigating
        fragment.viewLifecycleOwner.lifecycle
            .awaitState(Lifecycle.State.RESUMED)
        // Runs only after the wait above returns; the action passes no arguments, so
        // ActionOnlyNavDirections is enough.
        fragment.findNavController()
            .navigateByDirections(ActionOnlyNavDirections(R.id.action_introFragment_to_emptyFragment))
    }
}
