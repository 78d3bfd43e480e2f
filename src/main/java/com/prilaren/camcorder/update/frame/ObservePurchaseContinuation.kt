/*
 * Forwards each VIP status emission to a PurchaseStateCollector bound to the older dialog.
 */
package com.prilaren.camcorder.update.frame

import com.prilaren.camcorder.purchase.VipStatusProvider
import kotlinx.coroutines.CoroutineScope

internal class ObservePurchaseContinuation(
    private val dialog: FrameUpdateDialogOld
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes or the coroutine is cancelled.
        VipStatusProvider.vipStatusFlow().collect(PurchaseStateCollector(dialog))
    }
}
