/*
 * Produces CreationExtras for a ViewModel scoped to a navigation graph. A supplied producer takes
 * priority; otherwise the back stack entry's default extras are used.
 */
package com.prilaren.camcorder.project.frag

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

internal class ProjectNavGraphCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?, backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : () -> CreationExtras {
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>

    init {
        this.backStackEntryDelegate = backStackEntryDelegate
    }

    /**
     * When extrasProducer is non-null, the Lazy entry is never resolved here. The entry is touched
     * only when the producer is null or returns null.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: backStackEntryDelegate.value.defaultViewModelCreationExtras
}
