/*
 * A function object whose call returns the activity's ViewModelStore, read from the activity at
 * call time.
 */
package com.prilaren.camcorder.activity.camera

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * @see [androidx.activity.ComponentActivity.getViewModelStore]
 */
internal class ActivityViewModelStoreB(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
