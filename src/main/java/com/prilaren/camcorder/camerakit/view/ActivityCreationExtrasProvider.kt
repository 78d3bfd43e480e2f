/*
 * Supplies CreationExtras for a view-model lookup. It uses the given producer when there is one,
 * otherwise the host activity's defaults. requireActivity throws if the fragment is detached.
 */
package com.prilaren.camcorder.camerakit.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
