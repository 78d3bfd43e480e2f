/*
 * Keeps the frame update dialog in step with its preview pager. When a page is selected, it warns
 * if the page being left still has a camera or frame downloading, stores the new position in the
 * adapter and rebinds the panel. When scrolling settles, it rebinds again from the pager's current
 * item.
 */
package com.prilaren.camcorder.update.frame

import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.f0_2
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.camerakit.frame.manager.FrameManager
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.model.frame.CameraFrame
import download.DownloadState

class FrameUpdateDialogOldPageCallback(
    private val dialog: FrameUpdateDialogOld,
    private val pager: ViewPager2
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val list = dialog.frameInfos
        // 离开仍在下载的页面时提示下载会继续
        val info =
            list.getOrNull(dialog.previewAdapter.lastPosition)
        if (info != null) {
            val camera = CameraManager.findCameraById(info.camera)
            val frame = FrameManager.findFrameById(info.id) ?: CameraFrame.getNoneFrame()
            if (camera.downloadState == DownloadState.ING || frame.downloadState == DownloadState.ING) {
                f0_2.o(dialog.requireContext().getString(R.string.dialog_frame_update_continue_download))
            }
        }
        // Must come after the download check above, and before bindPage, which the navigation
        // listener and tryNow also read from.
        dialog.previewAdapter.lastPosition = position
        dialog.bindPage(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            // Posted so the rebind runs after the pager has settled its current item, which
            // catches the case where no page selection fired.
            dialog.binding.previewPager.post {
                dialog.bindPage(pager.currentItem)
            }
        }
    }
}
