/*
 * Supplies ViewModel creation extras from the given producer when one is set, and otherwise falls
 * back to the activity's default creation extras.
 */
package com.prilaren.camcorder.activity.camera

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * @see [androidx.activity.ComponentActivity.getDefaultViewModelCreationExtras]
 */
internal class ActivityCreationExtrasB(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras

}
