/*
 * Fills in the frame update dialog's unlock price, original price, benefit tag and loading
 * spinners for one page. The two price texts are always set. When the page has frame info, the
 * code derives a discount state from VIP status, the frame's and camera's pro flags and the
 * current price. That state decides whether the tag and original price are visible and whether the
 * spinners show or hide.
 */
package com.prilaren.camcorder.update.frame

import android.view.View
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.measurement.m6_2
import com.google.android.gms.internal.play_billing.t0_2
import com.prilaren.camcorder.camerakit.frame.manager.FrameManager
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.model.frame.CameraFrame
import com.prilaren.camcorder.purchase.PurchaseRepositoryProvider
import com.prilaren.camcorder.purchase.VipStatusProvider

class BindFrameUpdateUi {

    suspend operator fun FrameUpdateDialog.invoke(discountText: String, page: Int) {
        binding.tvOriginPrice.text = getString(R.string.original_price, discountText)
        val purchaseRepository = PurchaseRepositoryProvider.instance
        // Non-premium users see the formatted price from priceFlow, while everyone else sees
        // discountText.
        binding.tvUnlock.text = if (purchaseRepository.isNotPremium()) {
            getString(R.string.pop_new_unlock_placeholder, purchaseRepository.priceFlow.value)
        } else {
            getString(R.string.pop_new_unlock_placeholder, discountText)
        }
        t0_2.c(binding.tvUnlock, 16)
        val info = viewModel.getFrame(page)
        // With no frame info for this page, only the two price texts change, and the tag and
        // spinners keep their last state.
        if (info != null) {
            val camera = CameraManager.findCameraById(info.camera)
            // An unknown frame id falls back to CameraFrame.noneFrame, so the pro check still has
            // a frame to read.
            val frame = FrameManager.findFrameById(info.id) ?: CameraFrame.noneFrame
            val vipStatusProvider = VipStatusProvider.instance
            val needShowTag =
                !vipStatusProvider.isPro() && (frame.pro || camera.pro)
            // Example: a non-pro, non-premium user on a pro frame, with priceFlow holding a value
            // outside the m6_2.z result for "" and "null", gets isDiscount true and a visible tag.
            val isDiscount = needShowTag && purchaseRepository.isNotPremium() &&
                    !m6_2.z(arrayOf("", "null")).contains(purchaseRepository.priceFlow.value)
            val discountTagVisibility = if (isDiscount) View.VISIBLE else View.INVISIBLE
            binding.tagBenefit.visibility = discountTagVisibility
            binding.originPrice.visibility = discountTagVisibility

            // Loading indicators are shown only while a discounted price is still empty
            if (!needShowTag || discountText.isNotEmpty() || !isDiscount) {
                // Checking visibility first means hiding and clearing the animation happen only on
                // the visible-to-gone change.
                if (binding.ivUnlockLoading.visibility == View.VISIBLE) {
                    binding.ivUnlockLoading.visibility = View.GONE
                    binding.ivUnlockLoading.clearAnimation()
                }

                if (binding.ivOriginalLoading.visibility == View.VISIBLE) {
                    binding.ivOriginalLoading.visibility = View.GONE
                    binding.ivOriginalLoading.clearAnimation()
                }
            } else if (!vipStatusProvider.isPro()){
                // The image is set only when the spinner turns visible, so repeated emissions in
                // the same state don't reset it.
                if (binding.ivUnlockLoading.visibility != View.VISIBLE) {
                    binding.ivUnlockLoading.visibility = View.VISIBLE
                    binding.ivUnlockLoading.setImageResource(R.drawable.gp_loading_2)
                }

                if (binding.ivOriginalLoading.visibility != View.VISIBLE) {
                    binding.ivOriginalLoading.visibility = View.VISIBLE
                    binding.ivOriginalLoading.setImageResource(R.drawable.loading_white)
                }
            }
        }
    }
}
