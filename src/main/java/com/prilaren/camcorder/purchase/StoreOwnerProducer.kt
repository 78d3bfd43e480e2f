/*
 * Casts an untyped owner producer's result to ViewModelStoreOwner on each call.
 */
package com.prilaren.camcorder.purchase

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Store owner producer for viewModels.
 */
class StoreOwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // Null or non-owner values throw here.
        return ownerProducer() as ViewModelStoreOwner
    }
}
