/*
 * Suspends while collecting availableCamerasState into a collector that v_2 builds from this
 * fragment and 10.
 */
package com.prilaren.camcorder.preview

import com.google.firebase.sessions.v_2

suspend fun BaseCameraDetailFragment.observeTrialCount() {
    viewModel.availableCamerasState.collect(v_2(this, 10))
}
