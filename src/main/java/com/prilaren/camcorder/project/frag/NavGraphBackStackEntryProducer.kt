/*
 * Returns, on each call, the back stack entry for navGraphId, looked up through the fragment's
 * NavController.
 */
package com.prilaren.camcorder.project.frag

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

internal class NavGraphBackStackEntryProducer(
    private val fragment: Fragment,
    private val navGraphId: Int,
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        val controller = fragment.findNavController()
        // The lookup runs only when invoked, so the graph must already be on this controller's
        // back stack at that point.
        return controller.getBackStackEntry(navGraphId)
    }
}
