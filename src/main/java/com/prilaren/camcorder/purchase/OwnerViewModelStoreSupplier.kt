/*
 * Supplies the ViewModelStore of a lazily resolved owner, resolving that owner on the first invoke
 * rather than at construction.
 */
package com.prilaren.camcorder.purchase

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreSupplier(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
