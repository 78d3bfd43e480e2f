/*
 * Forwards each exit event from the navigation view model to EditEmptyFragmentNavigator built with
 * 6 for as long as the coroutine lives.
 */
package com.prilaren.camcorder.edit.fragment

import kotlinx.coroutines.CoroutineScope

class EmptyOverlayCloseFlowCollector(private val fragment: EditEmptyOverlayFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.editNavigationVM.exitFlow.collect(EditEmptyFragmentNavigator(fragment, 6))
    }
}
