/*
 * Returns a lambda that reads the activity's ViewModelStore each time it is invoked.
 */
package com.prilaren.camcorder.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private fun ComponentActivity.activityViewModelStoreProvider(): () -> ViewModelStore {
    val activity = this
    return {
        activity.viewModelStore
    }
}
