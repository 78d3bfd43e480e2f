/*
 * Passes every PurchaseConfig.configFlow value to a PurchaseUiCollector built with argument 1, and
 * can end only by throwing.
 */
package com.prilaren.camcorder.purchase

import com.prilaren.camcorder.purchase.banner.PurchaseConfig

internal suspend fun PurchaseDialog.collectBannerConfig(): Nothing = PurchaseConfig.configFlow.collect(
    PurchaseUiCollector(this, 1)
)
