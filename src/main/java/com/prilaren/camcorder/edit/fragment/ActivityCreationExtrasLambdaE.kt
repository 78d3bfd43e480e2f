/*
 * Supplies CreationExtras lazily as a zero-argument function, preferring a supplied producer.
 */
package com.prilaren.camcorder.edit.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.j_2
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasLambdaE(
    val extrasProducer: (() -> CreationExtras)?,
    val fragment: Fragment
) : Lambda<CreationExtras>(0), () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // j_2.c runs only when extrasProducer is null; a producer's result is never null.
        return extrasProducer?.invoke()
            ?: j_2.c(fragment, "requireActivity().defaultViewModelCreationExtras")
    }
}
