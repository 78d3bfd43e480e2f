/*
 * Feeds every VIP state emission into an ActivityFlowCollector bound to this dialog and vipScope,
 * suspending while collection lasts.
 */
package com.prilaren.camcorder.update

import com.prilaren.camcorder.activity.ActivityFlowCollector
import com.prilaren.camcorder.purchase.VipStatusProvider
import kotlinx.coroutines.CoroutineScope

private suspend fun CameraUpdateDialog.collectVipStatus(vipScope: CoroutineScope) {
    VipStatusProvider.instance.vipStateFlow.collect(ActivityFlowCollector(5, this, vipScope))
}
