/*
 * Combines the Halloween state flow, the VIP status flow and CameraFilterCheck into one flow. Each
 * combined value goes to CameraVisibilityCollector, which acts on the camera fragment.
 */
package com.prilaren.camcorder.camerakit.frag

import com.prilaren.camcorder.halloween.HalloweenConfigRepository
import com.prilaren.camcorder.purchase.VipStatusProvider
import kotlinx.coroutines.flow.combine

class CameraHalloweenVipObserver(private val fragment: CameraFragment) {
    /**
     * Suspends for as long as the combined flow keeps emitting.
     */
    suspend fun observe() {
        combine(
            HalloweenConfigRepository.halloweenStateFlow,
            VipStatusProvider.vipStatusFlow(),
            CameraFilterCheck(),
        )
            .collect(CameraVisibilityCollector(fragment))
    }
}
