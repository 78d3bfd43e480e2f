/*
 * Handles a purchase tap in the capture case; the purchasing flag makes repeat taps return early.
 */
package com.prilaren.camcorder.preview.trialTimesLack

import android.view.View
import androidx.navigation.fragment.findNavController
import com.prilaren.camcorder.NavMainDirections

class TrialTimeLackPurchaseClick(private val fragment: TrialTimeLackFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        if (fragment.isPurchasing) return
        fragment.isPurchasing = true
        val cameraId = fragment.args.cameraId
        val from = "无试用$cameraId" + "_开拍_拦截_内购"
        // Uses the global purchase action, passing true as its second argument along with the
        // camera-id label.
        fragment.findNavController().navigate(NavMainDirections.actionGlobalPurchase(from, true).setCauseCategory("try_notime"))
    }
}
