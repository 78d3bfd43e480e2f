/*
 * Looks up the back-stack entry for the given navigation graph id through the fragment's
 * NavController; getBackStackEntry throws if that graph is not on the back stack.
 */
package com.prilaren.camcorder.project.frag

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class ProjectNavGraphEntryLambda(
    private val fragment: Fragment,
    private val navGraphId: Int,
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
