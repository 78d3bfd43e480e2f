/*
 * Supplies the ViewModelStore of a lazily resolved owner; reading the Lazy value on each invoke
 * defers resolving that owner until a store is first needed.
 */
package com.prilaren.camcorder.halloween

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] for the lazily-resolved [ViewModelStoreOwner].
 */
class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
