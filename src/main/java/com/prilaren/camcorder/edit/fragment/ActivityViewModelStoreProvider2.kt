/*
 * Yields the host activity's ViewModelStore, so its ViewModels are shared across that activity and
 * outlive the fragment.
 */
package com.prilaren.camcorder.edit.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider2(private val fragment: Fragment) : (() -> ViewModelStore)
{
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
