/*
 * Gives a fragment the view model store of its host activity, so view models resolve at activity
 * scope.
 */
package com.prilaren.camcorder.camerakit.frag

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLambda(private val receiver: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        receiver.requireActivity().viewModelStore
}
