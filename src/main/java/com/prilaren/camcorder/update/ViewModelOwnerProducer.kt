/*
 * Wraps another owner producer and calls it again on every invoke, so the owner is looked up
 * lazily and never cached here.
 */
package com.prilaren.camcorder.update

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStoreOwner] returned by [ownerProducer].
 */
public class ViewModelOwnerProducer(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
