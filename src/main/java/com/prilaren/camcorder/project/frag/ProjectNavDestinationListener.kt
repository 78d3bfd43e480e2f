/*
 * Rotates through ProjectFragment.animateRotation on each navigation change: to 180 degrees when
 * the album list destination becomes current, and back to 0 for every other destination. The same
 * animator reference is handed to the helper on each call.
 */
package com.prilaren.camcorder.project.frag

import android.animation.ObjectAnimator
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.changpeng.oldreel.dv.R

internal class ProjectNavDestinationListener(
    private val anim: kotlin.jvm.internal.Ref.ObjectRef<ObjectAnimator?>,
    private val fragment: ProjectFragment,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        if (destination.id == R.id.albumListFragment) {
            ProjectFragment.animateRotation(anim, fragment, 180f)
        } else {
            ProjectFragment.animateRotation(anim, fragment, 0f)
        }
    }
}
