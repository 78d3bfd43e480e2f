package com.prilaren.camcorder.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras to a view model delegate, falling back to the activity's
 * default extras when no producer is given or it returns null.
 */
class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // When a producer is given its result is always used; the default extras apply only when
        // it is null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
