/*
 * Returns the host activity's default ViewModel factory each time it is called; requireActivity
 * throws if the fragment is not attached.
 */
package com.prilaren.camcorder.update.frame

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** 提供 Activity 默认的 ViewModel 工厂 */
internal class FrameDialogViewModelFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
