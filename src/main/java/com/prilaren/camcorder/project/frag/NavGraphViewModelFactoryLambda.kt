/*
 * Returns the default view-model factory of a back-stack entry, resolving the lazy entry on first
 * call and reusing it afterwards.
 */
package com.prilaren.camcorder.project.frag

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelFactoryLambda(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        return backStackEntryDelegate.value.defaultViewModelProviderFactory
    }

}
