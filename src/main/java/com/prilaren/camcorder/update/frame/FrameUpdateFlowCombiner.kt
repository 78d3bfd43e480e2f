/*
 * Sends every combination of the selected page index and VIP status to one
 * OnFrameUpdatePageChanged created for this dialog, starting once both flows have emitted; collect
 * suspends the caller while they run.
 */
package com.prilaren.camcorder.update.frame

import com.prilaren.camcorder.purchase.VipStatusProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class FrameUpdateFlowCombiner {
    suspend operator fun FrameUpdateDialog.invoke(scope: CoroutineScope) {
        combine(
            viewModel.selectedIndexFlow,
            VipStatusProvider.vipStatusFlow(),
            OnFrameUpdatePageChanged(this@invoke)::invoke
        ).collect()
    }
}
