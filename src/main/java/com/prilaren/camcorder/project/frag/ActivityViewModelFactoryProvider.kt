/*
 * Acts as a no-argument function that returns a ViewModelProvider.Factory by passing the held
 * fragment to a helper call on every invocation.
 */
package com.prilaren.camcorder.project.frag

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return androidx.fragment.app.j_2.b(fragment, "requireActivity().defaultViewModelProviderFactory")
    }
}
