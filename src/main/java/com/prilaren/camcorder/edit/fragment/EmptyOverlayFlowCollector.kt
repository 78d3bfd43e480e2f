/*
 * Forwards each preview-navigation event to EditEmptyFragmentNavigator built with 4, and
 * collection stops only when the flow ends or the coroutine is cancelled.
 */
package com.prilaren.camcorder.edit.fragment

import kotlinx.coroutines.CoroutineScope

class EmptyOverlayFlowCollector(private val fragment: EditEmptyOverlayFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.editNavigationVM.navigateToPreviewFlow.collect(EditEmptyFragmentNavigator(fragment, 4))
    }
}
