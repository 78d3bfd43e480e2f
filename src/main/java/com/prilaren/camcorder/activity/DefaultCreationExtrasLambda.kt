/*
 * Acts as a function that yields CreationExtras for building ViewModels tied to an activity.
 */
package com.prilaren.camcorder.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val viewModelsActivity: ComponentActivity
) : () -> CreationExtras {
    /**
     * A null producer falls back to the activity's default extras.
     */
    override operator fun invoke() = extrasProducer?.invoke()
        ?: viewModelsActivity.defaultViewModelCreationExtras
}
