/*
 * Picks creation extras: the producer's non-null result, else the host activity's default extras.
 */
package com.prilaren.camcorder.preview

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal fun Fragment.activityViewModelCreationExtras(extrasProducer: (() -> CreationExtras?)?): CreationExtras =
    extrasProducer?.invoke()
        ?: requireActivity().defaultViewModelCreationExtras
