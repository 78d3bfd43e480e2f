/*
 * Produces CreationExtras for an activity-scoped ViewModel: the caller's producer result when it
 * gives one, otherwise the hosting activity's default extras.
 */
package com.prilaren.camcorder.halloween

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class RequireActivityCreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke().takeIf { it != null } ?: fragment.requireActivity().defaultViewModelCreationExtras
}
