/*
 * Opens the purchase screen for the frame on the old dialog's current pager page. It first marks
 * the dialog loaded and stores that frame as selectedInfo.
 */
package com.prilaren.camcorder.update.frame

import android.view.View
import androidx.navigation.fragment.findNavController
import com.prilaren.camcorder.util.ktx.navigateByDirections

class OldDialogPurchaseClick(val old: FrameUpdateDialogOld) : (View) -> Unit {
    override fun invoke(it: View) {
        old.loaded = true
        val frameInfos = old.frameInfos
        val info = frameInfos[old.binding.previewPager.currentItem]
        old.apply {
            selectedInfo = info
        }
        // selectedInfo was assigned just above, so the source label embeds this frame's id between
        // its two fixed parts; setAutoCloseAfterPurchase(true) is applied to the directions before
        // navigating.
        old.findNavController()
            .navigateByDirections(
                FrameUpdateDialogDirections.actionFrameUpdateDialogToNavPurchase(
                    "边框上新_会员${old.selectedInfo?.id}_内购"
                ).apply {
                    setAutoCloseAfterPurchase(true)
                }
            )
    }
}
