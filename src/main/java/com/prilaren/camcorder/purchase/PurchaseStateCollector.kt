/*
 * Forwards each VipStatusProvider state to a PurchaseUiCollector built with argument 2.
 */
package com.prilaren.camcorder.purchase

internal suspend fun PurchaseDialog.collectVipStatus() {
    VipStatusProvider.stateFlow().collect(
        PurchaseUiCollector(this, 2)
    )
}
