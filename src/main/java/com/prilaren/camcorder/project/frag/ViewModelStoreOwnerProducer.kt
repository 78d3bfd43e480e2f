/*
 * Calls ownerProducer and casts its result, throwing ClassCastException when it is not a
 * ViewModelStoreOwner.
 */
package com.prilaren.camcorder.project.frag

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
