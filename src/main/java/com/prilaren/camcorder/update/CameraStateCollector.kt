/*
 * Re-applies the dialog's camera state for the current preview page each time the trail manager's
 * update-time flow emits a value.
 */
package com.prilaren.camcorder.update

import com.prilaren.camcorder.camerakit.manager.TrailManager
import kotlinx.coroutines.CoroutineScope

class CameraStateCollector(private val dialog: CameraUpdateDialog) {

    suspend operator fun invoke(scope: CoroutineScope) {
        TrailManager.trailUpdateTimeFlow.collect {
            dialog.updateCameraState(dialog.binding.previewPager.currentItem)
        }
    }
}
