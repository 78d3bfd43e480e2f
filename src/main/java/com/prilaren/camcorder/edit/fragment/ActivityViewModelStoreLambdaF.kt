/*
 * Supplies a ViewModelStore as a zero-argument function; each invoke hands the held fragment to
 * a_2.i, caching nothing between calls.
 */
package com.prilaren.camcorder.edit.fragment

import androidx.compose.animation.a_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreLambdaF(val fragment: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return a_2.i(fragment, "requireActivity().viewModelStore")
    }
}
