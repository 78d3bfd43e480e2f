/*
 * Returns the host activity's default ViewModelProvider.Factory each time it is invoked, resolved
 * at call time rather than at construction.
 */
package com.prilaren.camcorder.camerakit.frag

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider2(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException if the fragment is detached when invoked.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
