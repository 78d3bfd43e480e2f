/*
 * Supplies the hosting activity's ViewModelStore, so ViewModels are shared at activity scope; this
 * needs an attached fragment.
 */
package com.prilaren.camcorder.halloween

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class RequireActivityViewModelStoreLambda(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
