/*
 * Returns the host activity's default ViewModel factory at each call; requireActivity throws if
 * the fragment is not attached then.
 */
package com.prilaren.camcorder.edit.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactoryProvider(private val fragment: Fragment) : (() -> ViewModelProvider.Factory)
{
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
