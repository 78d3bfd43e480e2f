package com.prilaren.camcorder.halloween

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the [ViewModelStoreOwner] from the given producer.
 */
class ViewModelOwnerProducer(private val ownerProducer: Function0<*>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // Unchecked cast: throws ClassCastException if the producer returns a non-owner.
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
