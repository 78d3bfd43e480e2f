/*
 * Returns the ViewModelStore of a navigation back stack entry, so ViewModels live as long as that
 * entry. The entry is resolved lazily on first call.
 */
package com.prilaren.camcorder.project.frag

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

internal class ProjectNavGraphViewModelStoreProducer(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        backStackEntryDelegate.value.viewModelStore
}
