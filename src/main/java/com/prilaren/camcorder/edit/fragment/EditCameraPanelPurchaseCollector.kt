/*
 * Passes each status from VipStatusProvider's flow to an EditCameraCollector made with 5.
 */
package com.prilaren.camcorder.edit.fragment

import com.prilaren.camcorder.purchase.VipStatusProvider
import kotlinx.coroutines.CoroutineScope

internal class EditCameraPanelPurchaseCollector(private val panel: EditCameraPanel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends the caller until this flow completes or the coroutine is cancelled.
        VipStatusProvider.vipStatusFlow()
            .collect(EditCameraCollector(panel, 5))
    }
}
