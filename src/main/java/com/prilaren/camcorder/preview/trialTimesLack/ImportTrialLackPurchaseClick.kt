/*
 * Handles a purchase tap in the import case. Taps are ignored while a purchase is in progress;
 * otherwise it sets the purchasing flag and opens the purchase screen with a label built from the
 * camera id.
 */
package com.prilaren.camcorder.preview.trialTimesLack

import android.view.View
import androidx.navigation.fragment.findNavController

class ImportTrialLackPurchaseClick(
    private val fragment: ImportTrialTimeLackFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (fragment.isPurchasing) return
        fragment.isPurchasing = true
        val cameraId = fragment.args.cameraId
        val from = "无试用$cameraId" + "_渲染_拦截_内购"
        fragment.findNavController().navigate(
            ImportTrialTimeLackFragmentDirections.actionImportTrialTimeLackFragmentToNavPurchase(from)
                .setCauseCategory("try_notime")
        )
    }
}
