/*
 * Forwards the navigation view model's navigate-to-edit events to a fragment navigator constructed
 * with 2.
 */
package com.prilaren.camcorder.edit.fragment

class EmptyOverlayStateCollector(
    private val fragment: EditEmptyOverlayFragment
) {
    suspend fun run() {
        val navigationVM = fragment.editNavigationVM
        navigationVM.navigateToEditFlow.collect(EditEmptyFragmentNavigator(fragment, 2))
    }
}
