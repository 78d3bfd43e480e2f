/*
 * Supplies the hosting activity's default ViewModel factory, looked up on each invoke, so the
 * fragment must be attached by then.
 */
package com.prilaren.camcorder.halloween

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class RequireActivityViewModelFactoryLambda(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
