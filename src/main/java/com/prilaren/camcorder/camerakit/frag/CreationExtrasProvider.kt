/*
 * Supplies CreationExtras for view model creation, preferring whatever the optional producer
 * returns over the activity defaults.
 */
package com.prilaren.camcorder.camerakit.frag

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val result = extrasProducer?.invoke()
        // A null producer and a producer returning null both fall back to the activity's default
        // extras.
        return if (result != null) result else fragment.requireActivity().defaultViewModelCreationExtras
    }
}
