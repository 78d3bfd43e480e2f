/*
 * Purchase-button handler. It marks the view model as loaded and stores the selected frame on the
 * dialog. It then navigates to the purchase screen with a source tag built from the frame's id,
 * and the screen is set to close itself after a purchase.
 */
package com.prilaren.camcorder.update.frame

import android.view.View
import androidx.navigation.fragment.findNavController
import com.prilaren.camcorder.util.ktx.navigateByDirections

/** 点击后记录当前边框并跳转内购页，购买后自动关闭 */
internal class FramePurchaseClickHandler(private val dialog: FrameUpdateDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.viewModel.loaded = true
        dialog.updateInfo = dialog.viewModel.getFrame(
                dialog.viewModel.selectedIndexFlow.value
            )
        val controller = dialog.findNavController()
        // If updateInfo is null, the concatenation puts the text "null" into the tag rather than
        // failing.
        val action = FrameUpdateDialogDirections.actionFrameUpdateDialogToNavPurchase("边框上新_会员"+dialog.updateInfo?.id+"_内购")
        action.setAutoCloseAfterPurchase(true)
        controller.navigateByDirections(action)
    }
}
