/*
 * Shows each lifetime price emission as the dialog's tips text.
 */
package com.prilaren.camcorder.purchase

internal suspend fun PurchaseDialog.collectPurchaseFlow() {
    PurchaseManager.lifetimePriceFlow
        .collect(PurchaseUiCollector(this@collectPurchaseFlow, 0))
}
