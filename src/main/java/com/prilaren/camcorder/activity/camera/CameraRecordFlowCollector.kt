/*
 * Collects the view model's record flow into a CameraActivityFlowCollector for the activity,
 * tagged 1.
 */
package com.prilaren.camcorder.activity.camera

import kotlinx.coroutines.CoroutineScope

class CameraRecordFlowCollector(private val activity: CameraActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.viewModel.recordFlow.collect(CameraActivityFlowCollector(activity, 1))
    }
}
