/*
 * Keeps the benefit tag text of the older frame update dialog in step with the countdown time
 * left, the purchase config and the VIP status. combine reruns its block whenever any of the three
 * flows emits. Each run reloads the frame update config on the IO dispatcher and writes a text
 * chosen for the pager's current page.
 */
package com.prilaren.camcorder.update.frame

import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.model.p.PConfig
import com.prilaren.camcorder.purchase.VipStatusProvider
import com.prilaren.camcorder.purchase.banner.PurchaseConfig
import com.prilaren.camcorder.update.frame.FrameUpdateConfigLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

internal class CollectDiscountCountdownContinuation(
    private val dialog: FrameUpdateDialogOld
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each combined emission reloads the config. The VIP value is ignored and only triggers a
        // refresh.
        val frameFlow = combine(
            dialog.viewModel.remainingFlow, PurchaseConfig.configFlow as Flow<PConfig?>,
            VipStatusProvider.vipStatusFlow()
        ) { remaining, config, _ ->
            val updateConfig = withContext(Dispatchers.IO) {
                FrameUpdateConfigLoader.INSTANCE.loadFrameUpdateConfig()
            }
            // Both product ids are fixed values, so the last part of this check always holds
            val show = remaining > 0 && config?.showDiscountCountdownDialog == true &&
                    "com.changpeng.oldreel.dv.yearlyvip" != "oldreel_yearlyvip_e5b2857a999b836c"
            val frame = updateConfig?.frames?.getOrNull(dialog.binding.previewPager.currentItem)
            // When show is true the frame's vipText is used. Otherwise the after-countdown text is
            // used, falling back to vipText and then to the string resource.
            val t = (if (show) frame?.vipText else frame?.vipTextAfterDiscountCountdown
                ?: frame?.vipText)
                ?.localize()
                ?: dialog.getString(R.string.beta_test_limit_benefit)
            dialog.binding.tagBenefitText.text = t
        }
        frameFlow.collect()
    }
}
