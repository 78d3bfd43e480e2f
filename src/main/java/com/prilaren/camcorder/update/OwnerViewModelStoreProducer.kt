/*
 * Returns the view model store of an owner that is resolved through a lazy delegate, which is
 * first accessed on invoke.
 */
package com.prilaren.camcorder.update

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
