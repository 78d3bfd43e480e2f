/*
 * Resolves creation extras for a view model whose owner is produced lazily, trying the caller's
 * producer before the owner's defaults.
 */
package com.prilaren.camcorder.preview

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        val customExtras = extrasProducer?.invoke()
        return customExtras ?: run {
            // Reading the lazy value here creates the owner, but only when the producer is absent
            // or returned null.
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                // Owners that have no default factory offer no default extras, so empty extras are
                // used.
                CreationExtras.Empty
            }
        }
    }
}
