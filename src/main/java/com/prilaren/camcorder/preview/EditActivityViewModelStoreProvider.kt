/*
 * Returns the host activity's view model store, the same one activityViewModelStore returns.
 */
package com.prilaren.camcorder.preview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal val Fragment.editActivityViewModelStore: ViewModelStore
    get() = requireActivity().viewModelStore
