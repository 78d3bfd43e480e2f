/*
 * Returns the activity's ViewModelStore, not the fragment's own, so stored ViewModels follow the
 * activity lifecycle.
 */
package com.prilaren.camcorder.edit.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreProvider(private val fragment: Fragment) : (() -> ViewModelStore)
{
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
