/*
 * Returns the hosting activity's ViewModelStore, letting fragments share view models kept at
 * activity scope.
 */
package com.prilaren.camcorder.dialog.restore

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
