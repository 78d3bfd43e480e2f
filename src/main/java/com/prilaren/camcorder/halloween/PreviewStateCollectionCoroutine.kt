/*
 * Suspends while collecting the view model's configs into a HalloweenFlowCollector bound to this
 * dialog.
 */
package com.prilaren.camcorder.halloween

suspend fun HalloweenDialog.collectPreviewState() {
    viewModel.configs.collect(HalloweenFlowCollector(this, 0))
}
