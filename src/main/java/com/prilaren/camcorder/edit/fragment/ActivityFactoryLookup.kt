/*
 * Returns the host activity's default ViewModelProvider.Factory, so a fragment's ViewModel lookup
 * builds instances with the activity's factory.
 */
package com.prilaren.camcorder.edit.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryLookup(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException if called while the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
