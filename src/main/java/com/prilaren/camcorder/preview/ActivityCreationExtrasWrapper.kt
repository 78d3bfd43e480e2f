/*
 * Yields view-model creation extras, preferring the caller's producer and falling back to the
 * hosting activity's defaults.
 */
package com.prilaren.camcorder.preview

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasWrapper(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        val customExtras = extrasProducer?.invoke()
        // requireActivity throws when the fragment is detached, so call this only once it is
        // attached.
        return customExtras ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
