/*
 * Gives the CreationExtras for a ViewModel lookup: the given producer's result when it returns
 * non-null, otherwise the host activity's default extras.
 */
package com.prilaren.camcorder.edit.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    /**
     * The activity is only consulted when the producer is null or returns null; requireActivity
     * throws IllegalStateException if the fragment is not attached.
     */
    override operator fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
