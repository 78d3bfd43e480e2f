/*
 * Collects the view model's session flow into a CameraActivityFlowCollector for the activity,
 * tagged 3.
 */
package com.prilaren.camcorder.activity.camera

import kotlinx.coroutines.CoroutineScope

class CameraSessionFlowCollector(private val activity: CameraActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.viewModel.sessionFlow.collect(CameraActivityFlowCollector(activity, 3))
    }
}
