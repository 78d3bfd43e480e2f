/*
 * Collects overlayEvents for the empty overlay fragment and passes each event to an
 * EditEmptyFragmentNavigator built with argument 1.
 */
package com.prilaren.camcorder.edit.fragment

class EmptyOverlayEventCollector(
    private val fragment: EditEmptyOverlayFragment
) {

    suspend operator fun invoke() {
        fragment.editNavigationVM.overlayEvents.collect(EditEmptyFragmentNavigator(fragment, 1))
    }

}
