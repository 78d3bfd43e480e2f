/*
 * Returns the back-stack entry's ViewModelStore, resolving the Lazy entry on first call.
 */
package com.prilaren.camcorder.project.frag

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelStoreGetter(private val backStackEntry: Lazy<NavBackStackEntry>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
