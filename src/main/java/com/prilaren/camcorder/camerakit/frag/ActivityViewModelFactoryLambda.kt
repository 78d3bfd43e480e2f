/*
 * Supplies a factory for a fragment's view models by returning its host activity's default factory
 * on each call.
 */
package com.prilaren.camcorder.camerakit.frag

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryLambda(private val receiver: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        receiver.requireActivity().defaultViewModelProviderFactory
}
