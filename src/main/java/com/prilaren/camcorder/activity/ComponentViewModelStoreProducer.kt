package com.prilaren.camcorder.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's [ViewModelStore] to a view model delegate.
 */
class ComponentViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    /**
     * The store is read when the delegate asks for it, not when this producer is built.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
