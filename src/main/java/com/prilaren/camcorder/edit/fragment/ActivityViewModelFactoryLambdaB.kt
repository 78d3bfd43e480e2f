/*
 * Supplies a ViewModelProvider.Factory as a zero-argument function; nothing is cached, so each
 * invoke passes the held fragment to j_2.b again.
 */
package com.prilaren.camcorder.edit.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.j_2
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactoryLambdaB(val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return j_2.b(fragment, "requireActivity().defaultViewModelProviderFactory")
    }
}
