/*
 * Sends each purchase-navigation event from the navigation view model to
 * EditEmptyFragmentNavigator built with 5, while the close and preview collectors use 6 and 4.
 */
package com.prilaren.camcorder.edit.fragment

import kotlinx.coroutines.CoroutineScope

class EmptyOverlayBackFlowCollector(private val fragment: EditEmptyOverlayFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.editNavigationVM.navigateToPurchaseEvent.collect(EditEmptyFragmentNavigator(fragment, 5))
    }
}
