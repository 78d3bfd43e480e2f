/*
 * Returns the ViewModelStore of a lazily resolved owner, resolving that owner the first time it is
 * invoked.
 */
package com.prilaren.camcorder.update.frame

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreLambda(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
