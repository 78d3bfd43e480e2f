/*
 * Returns the activity's ViewModelStore, read at each invocation rather than captured when
 * constructed.
 */
package com.prilaren.camcorder.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore= activity.viewModelStore
}
