/*
 * Yields the given producer's extras, or the host activity's default extras when no producer is
 * given; requireActivity throws if the fragment is detached.
 */
package com.prilaren.camcorder.camerakit.frame.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
