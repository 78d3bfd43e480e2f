/*
 * Returns the activity's default ViewModelProvider.Factory, reading the property each time it is
 * invoked rather than at construction.
 */
package com.prilaren.camcorder.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityDefaultViewModelFactoryD(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory= activity.defaultViewModelProviderFactory
}
