/*
 * Collects navigateBackFlow for the empty overlay fragment and passes each value to an
 * EditEmptyFragmentNavigator built with argument 0.
 */
package com.prilaren.camcorder.edit.fragment

class EmptyOverlayNavigationCollector(
    private val fragment: EditEmptyOverlayFragment
) {

    suspend operator fun invoke() {
        fragment.editNavigationVM.navigateBackFlow.collect(EditEmptyFragmentNavigator(fragment, 0))
    }

}
