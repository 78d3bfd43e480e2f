/*
 * Returns the host activity's default ViewModel factory, read again on every call.
 */
package com.prilaren.camcorder.preview.trialTimesLack

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryLookup(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws while the fragment has no host activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
