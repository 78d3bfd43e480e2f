/*
 * Forwards each VIP state emission to the camera panel's restriction label for as long as the
 * calling coroutine keeps collecting.
 */
package com.prilaren.camcorder.camerakit.view

import com.prilaren.camcorder.purchase.VipStatusProvider

internal class PurchaseStateCollector(private val cameraPanel: CameraPanel) {
    suspend fun collectPurchaseState() {
        VipStatusProvider.instance.vipStateFlow
            .collect(cameraPanel::updateRestrictLabel)
    }
}
