/*
 * Returns a lambda that reads the activity's default ViewModel factory each time it is invoked.
 */
package com.prilaren.camcorder.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private fun ComponentActivity.activityViewModelFactoryProvider(): () -> ViewModelProvider.Factory {
    val activity = this
    return {
        activity.defaultViewModelProviderFactory
    }
}
