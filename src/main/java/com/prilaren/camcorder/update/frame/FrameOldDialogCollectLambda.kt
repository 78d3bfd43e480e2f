/*
 * Forwards every productFlow emission to a collector built from the dialog. The collect call does
 * not return until the flow completes or the coroutine is cancelled.
 */
package com.prilaren.camcorder.update.frame

import com.google.firebase.sessions.v_2
import com.prilaren.camcorder.purchase.PurchaseRepositoryProvider

/** FrameUpdateDialogOld 中收集 purchase 模块状态流的协程体 */
internal suspend fun collectOldDialogState(dialog: FrameUpdateDialogOld) {
    PurchaseRepositoryProvider.instance.productFlow.collect(v_2(dialog, 18))
}
