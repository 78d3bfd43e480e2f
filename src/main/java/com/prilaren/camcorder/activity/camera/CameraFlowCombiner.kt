/*
 * Combines the VIP status flow with the camera flow and reduces each pair to a camera list through
 * ProCameraFilter.
 */
package com.prilaren.camcorder.activity.camera

import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.purchase.VipStatusProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class CameraFlowCombiner {
    suspend operator fun invoke(scope: CoroutineScope) {
        val unlockFlow = VipStatusProvider.vipStatus()
        val cameraFlow = CameraManager.cameraFlow

        // Once both flows have emitted, combine re-runs the filter on every new value from either
        // flow.
        unlockFlow.combine(cameraFlow, ProCameraFilter()::invoke).collect {

        }
    }
}
