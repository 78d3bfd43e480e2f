/*
 * Collects the view model's status flow into a CameraActivityFlowCollector for the activity,
 * tagged 2.
 */
package com.prilaren.camcorder.activity.camera

import kotlinx.coroutines.CoroutineScope

class CameraStatusFlowCollector(private val activity: CameraActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.viewModel.statusFlow.collect(CameraActivityFlowCollector(activity, 2))
    }
}
