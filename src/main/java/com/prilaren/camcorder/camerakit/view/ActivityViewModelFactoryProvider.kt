/*
 * Yields the host activity's default ViewModel factory on each call, so the fragment must be
 * attached when it is invoked.
 */
package com.prilaren.camcorder.camerakit.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
