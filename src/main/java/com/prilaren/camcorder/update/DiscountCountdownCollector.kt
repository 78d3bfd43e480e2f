/*
 * Keeps the dialog's benefit label in step with the discount countdown, the purchase config and
 * VIP status. Whenever any of these three flows emits, the camera config is reloaded on IO and the
 * text for the currently shown camera is chosen.
 */
package com.prilaren.camcorder.update

import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.model.p.PConfig
import com.prilaren.camcorder.model.update.CameraUpdateConfig
import com.prilaren.camcorder.purchase.VipStatusProvider
import com.prilaren.camcorder.purchase.banner.PurchaseConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class DiscountCountdownCollector(private val dialog: CameraUpdateDialog) {

    suspend operator fun invoke(scope: CoroutineScope) {
        combine(
            dialog.discountViewModel.remainingFlow,
            PurchaseConfig.configFlow as Flow<PConfig?>,
            VipStatusProvider.vipStatusFlow(),
        ) { remainingMs, config, vipStatus ->
            val showDiscountCountdownDialog = remainingMs > 0 && config?.showDiscountCountdownDialog == true

            val cameraConfig: CameraUpdateConfig? = scope.async(Dispatchers.IO) {
                CameraUpdateConfigLoader.INSTANCE.loadCameraUpdateConfig()
            }.await()

            // With no config, the label stays unchanged for this emission.
            if (cameraConfig == null) return@combine

            val cameras = cameraConfig.cameras
            // Null when the pager index is past the end of the list, so the fallback string is
            // used.
            val selectedCamera = cameras.getOrNull(dialog.binding.previewPager.currentItem)
            // Without a running countdown the post-countdown text is preferred, falling back to the regular VIP text.
            val benefitText = if (showDiscountCountdownDialog) {
                selectedCamera?.vipText?.localize() ?: dialog.getString(R.string.beta_test_limit_benefit)
            } else {
                (selectedCamera?.vipTextAfterDiscountCountdown ?: selectedCamera?.vipText)?.localize()
                    ?: dialog.getString(R.string.beta_test_limit_benefit)
            }
            dialog.binding.tagBenefitText.text = benefitText
        }.collect()
    }
}
