/*
 * Supplies the CreationExtras for a view model. A producer given by the caller takes priority;
 * without one, the default extras of the back-stack entry are used, and only then is the lazy
 * entry resolved.
 */
package com.prilaren.camcorder.project.frag

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphCreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: backStackEntryDelegate.value.defaultViewModelCreationExtras
    }
}
