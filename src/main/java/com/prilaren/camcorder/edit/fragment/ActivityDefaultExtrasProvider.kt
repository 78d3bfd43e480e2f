/*
 * Produces ViewModel creation extras from the optional producer when it returns non-null, else
 * from the hosting activity, which requires the fragment to be attached.
 */
package com.prilaren.camcorder.edit.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityDefaultExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        val candidate = extrasProducer?.invoke()
        return candidate ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
