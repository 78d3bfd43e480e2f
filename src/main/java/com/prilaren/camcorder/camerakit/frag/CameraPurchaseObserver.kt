/*
 * Collects the VIP status flow from VipStatusProvider into a fragment collector built with code 3,
 * suspending until that flow completes.
 */
package com.prilaren.camcorder.camerakit.frag

import com.prilaren.camcorder.purchase.VipStatusProvider
import kotlinx.coroutines.CoroutineScope

class CameraPurchaseObserver(private val fragment: CameraFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        VipStatusProvider.vipStatusFlow()
            .collect(CameraFragmentCollector(fragment, 3))
    }
}
