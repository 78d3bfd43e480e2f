/*
 * Looks up the back-stack entry for navGraphId through the fragment's NavController, which throws
 * if no such entry is on the back stack.
 */
package com.prilaren.camcorder.project.frag

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphEntryGetter(private val fragment: Fragment, private val navGraphId: Int) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
