/*
 * Waits two seconds, hides the dialog's loading state, then shows it again only for a locked item
 * whose price has not arrived: a non-VIP user, a pro frame or camera on the current page, and an
 * empty price value.
 */
package com.prilaren.camcorder.update.frame

import com.prilaren.camcorder.camerakit.frame.manager.FrameManager
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.model.frame.CameraFrame
import com.prilaren.camcorder.purchase.PurchaseRepositoryProvider
import com.prilaren.camcorder.purchase.VipStatusProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow

class DelayedUnlockPrompt(
    private val dialog: FrameUpdateDialogOld
) {
    suspend operator fun invoke() {
        delay(2000L)
        dialog.hideLoading()

        val currentPage = dialog.binding.previewPager.currentItem
        // An out-of-range page stops here with loading left hidden.
        val frameInfo = dialog.frameInfos.getOrNull(currentPage) ?: return
        val camera = CameraManager.instance.findCameraById(frameInfo.camera)
        val frame = FrameManager.findFrameById(frameInfo.id) ?: CameraFrame.noneFrame
        if (!VipStatusProvider.instance.isVip() && (frame.pro || camera.pro)
            && (PurchaseRepositoryProvider.instance.priceFlow as StateFlow<CharSequence>).value.isEmpty()
        ) {
            dialog.showLoading()
        }
    }
}
