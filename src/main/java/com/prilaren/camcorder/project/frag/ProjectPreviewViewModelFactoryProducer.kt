/*
 * Picks the ViewModel factory for an owner that is resolved lazily on the first call. It uses the
 * owner's own default factory when it has one, otherwise the fragment's.
 */
package com.prilaren.camcorder.project.frag

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ProjectPreviewViewModelFactoryProducer(
    fragment: Fragment, ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    private val fragment: Fragment
    private val ownerDelegate: Lazy<ViewModelStoreOwner>

    init {
        this.fragment = fragment
        this.ownerDelegate = ownerDelegate
    }

    override fun invoke(): ViewModelProvider.Factory {
        // Reading value here forces the Lazy, so the owner must be available by the time a factory
        // is requested.
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            return owner.defaultViewModelProviderFactory
        }
        // Fallback for owners that do not implement HasDefaultViewModelProviderFactory.
        return fragment.defaultViewModelProviderFactory
    }
}
