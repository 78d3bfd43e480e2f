/*
 * Returns the optional producer's extras and falls back to the host activity's default ViewModel
 * creation extras when the producer is null.
 */
package com.prilaren.camcorder.edit.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasSupplier2(
    private final val extrasProducer: (() -> CreationExtras)?,
    private final val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
