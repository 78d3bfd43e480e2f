/*
 * Keeps the dialog's benefit tag text in step with the discount countdown, the purchase config and
 * VIP status. combine starts once all three flows have emitted. After that, every new value from
 * any of them runs a fresh VipTextUpdater with the latest three values, and collect suspends while
 * the flows stay active.
 */
package com.prilaren.camcorder.update.frame

import com.prilaren.camcorder.model.p.PConfig
import com.prilaren.camcorder.purchase.VipStatusProvider
import com.prilaren.camcorder.purchase.banner.PurchaseConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class DiscountCountdownCollector {
    suspend operator fun FrameUpdateDialog.invoke() {
        combine(
            discountCountdownVM.remainingFlow,
            PurchaseConfig.configFlow as Flow<PConfig?>,
            VipStatusProvider.vipStatusFlow()
        ) { millis, config, p ->
            with(VipTextUpdater()) {
                this@invoke.invoke(millis, config, p)
            }
        }.collect()
    }
}
