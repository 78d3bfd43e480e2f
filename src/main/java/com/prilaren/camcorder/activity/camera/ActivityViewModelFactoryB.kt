/*
 * A function object that, on each call, returns the activity's current default
 * ViewModelProvider.Factory rather than a stored one.
 */
package com.prilaren.camcorder.activity.camera

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * @see ComponentActivity.getDefaultViewModelProviderFactory
 */
internal class ActivityViewModelFactoryB(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
