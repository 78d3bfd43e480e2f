/*
 * Click handler that resolves the camera for the pager's current page, logs a use event, and shows
 * a download notice when that camera is not downloaded and the network is connected, then launches
 * the unlock check.
 */
package com.prilaren.camcorder.halloween

import analytics.EventLogger
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.f0_2
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.helper.NetworkStateHelper
import download.DownloadState
import kotlinx.coroutines.launch

/**
 * 点击“去使用”：
 *  - 记录事件；
 *  - 未下载完成且有网络时提示开始下载；
 *  - 检查并切换到该相机。
 */
class DownloadFrameClickListener(private val dialog: HalloweenDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        val currentIndex = dialog.viewModel.currentIndex.value
        // Indexes items directly, so currentIndex must be inside the adapter's range or this
        // throws.
        val nextCamera = dialog.adapter.items[currentIndex]
        val manager = CameraManager.instance
        val cameraById = manager.findCameraById(nextCamera.id)
        EventLogger.logEvent("万圣资源_${dialog.currentConfig?.id}_去使用")
        // Refreshed first so the branch below reads the camera's current download status.
        manager.refreshDownloadState(cameraById)
        when (cameraById.downloadState) {
            DownloadState.SUCCESS -> {}

            else -> {
                if (NetworkStateHelper.isNetworkConnected()) {
                    f0_2.o(dialog.requireContext().getString(R.string.dialog_frame_update_start_download))
                }
            }
        }

        // lifecycleScope cancels the check if the dialog's lifecycle is destroyed.
        dialog.lifecycleScope.launch {
            dialog.unlockCamera(nextCamera.id)
        }
    }
}
