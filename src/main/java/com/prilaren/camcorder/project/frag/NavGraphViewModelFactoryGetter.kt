/*
 * Returns the default ViewModel factory of the back-stack entry, which is resolved on first access
 * to the Lazy.
 */
package com.prilaren.camcorder.project.frag

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelFactoryGetter(private val backStackEntry: Lazy<NavBackStackEntry>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return backStackEntry.value.defaultViewModelProviderFactory
    }
}
