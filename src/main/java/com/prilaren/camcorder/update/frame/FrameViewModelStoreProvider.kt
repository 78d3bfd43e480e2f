/*
 * Returns the host activity's ViewModelStore, so ViewModels created through it are shared with the
 * activity rather than scoped to the fragment.
 */
package com.prilaren.camcorder.update.frame

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** 提供 Activity 的 ViewModelStore */
internal class FrameViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
