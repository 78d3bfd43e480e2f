/*
 * Gives ViewModel lookups the factory that belongs to the fragment's host activity, not the
 * fragment's own.
 */
package com.prilaren.camcorder.preview.trialTimesLack

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Fails with an exception if called before attach or after detach.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
