/*
 * Exposes the host activity's view model store; requireActivity throws when the fragment is
 * detached.
 */
package com.prilaren.camcorder.preview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal val Fragment.activityViewModelStore: ViewModelStore
    get() = requireActivity().viewModelStore
