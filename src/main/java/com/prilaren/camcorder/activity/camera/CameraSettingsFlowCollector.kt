/*
 * Collects the view model's settings flow into a CameraActivityFlowCollector for the activity,
 * tagged 0.
 */
package com.prilaren.camcorder.activity.camera

import kotlinx.coroutines.CoroutineScope

class CameraSettingsFlowCollector(private val activity: CameraActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.viewModel.settingsFlow.collect(CameraActivityFlowCollector(activity, 0))
    }
}
