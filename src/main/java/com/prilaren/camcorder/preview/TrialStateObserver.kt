/*
 * Suspends while collecting filterState, passing each value to a TrialStateUiUpdater bound to this
 * fragment.
 */
package com.prilaren.camcorder.preview

suspend fun BaseCameraDetailFragment.observeTrialState() {
    viewModel.filterState.collect(TrialStateUiUpdater(this))
}
