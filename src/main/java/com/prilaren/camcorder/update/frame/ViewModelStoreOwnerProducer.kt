/*
 * Wraps another owner producer and delegates each call to it, so the owner is resolved lazily.
 */
package com.prilaren.camcorder.update.frame

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
