/*
 * Handles a purchase tap only once: it sets the fragment's purchasing flag, builds a source label
 * from the pending result keys, then navigates to purchase.
 */
package com.prilaren.camcorder.preview.trialTimesLack

import android.view.View
import androidx.navigation.fragment.findNavController

class EditTrialLackPurchaseClick(
    private val fragment: EditTrialTimeLackFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (fragment.isPurchasing) return
        fragment.isPurchasing = true
        // A single pending key gives a single-camera label. Otherwise fold appends each key after
        // an underscore, so keys a and b give _a_b.
        val from = if (fragment.navViewModel.pendingResults.size == 1) {
            "无试用" + fragment.navViewModel.pendingResults.keys.toList().last() + "_渲染_拦截_内购"
        } else {
            "多试用相机" + fragment.navViewModel.pendingResults.keys.fold("") { acc, c -> "${acc}_$c" }
        }
        fragment.findNavController().navigate(
            EditTrialTimeLackFragmentDirections.actionEditTrialTimeLackFragmentToNavPurchase(from)
                .setCauseCategory("try_notime")
        )
    }
}
