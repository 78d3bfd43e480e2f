/*
 * Reacts to pager movement for the Halloween dialog. When scrolling settles, a dialog task is
 * posted. When a page is selected, the pager position is mapped to a config index and the chosen
 * camera id is stored as the last selection. The adapter index, the view model's current index,
 * the loading indicator and the description text are then updated together.
 */
package com.prilaren.camcorder.halloween

import analytics.EventLogger
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.f0_2
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.data.AppDataStore
import com.prilaren.camcorder.model.camera.AnalogCamera
import download.DownloadState
import kotlinx.coroutines.flow.update

class PagerChangeCallback(
    private val dialog: HalloweenDialog,
    private val pager: ViewPager2
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            dialog.binding.vpPreview.post(
                HalloweenDialogTask(dialog, 0)
            )
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        val realPos = dialog.adapter.toRealPosition(position)
        // selectedIndex still holds the page being left, since it is reassigned only below, so the
        // download message concerns the previous camera.
        val curConfig = dialog.viewModel.getConfigAt(dialog.adapter.selectedIndex)
        curConfig?.let { config ->
            val camera = CameraManager.findCameraById(config.id)
            if (camera.downloadState == DownloadState.ING) {
                f0_2.o(dialog.requireContext().getString(R.string.dialog_frame_update_continue_download))
            }
        }
        // Falls back to the first config's id, or to the default camera id when the list is empty.
        val curCameraId =
            dialog.viewModel.getConfigAt(realPos)?.id ?:
            // HalloweenPreviewConfig List is Empty
            // use default
            dialog.viewModel.configs.value.let { list ->
                if (list.isEmpty()) AnalogCamera.getDefaultCamera().id
                else list[0].id
            }
        // 记录最近选择
        AppDataStore.instance.putString(
            "last_halloween_camera", curCameraId
        )

        dialog.adapter.selectedIndex = realPos
        // 更新当前选中的索引
        dialog.viewModel.currentIndexFlow.update { realPos }

        // 更新下载状态
        val camera = CameraManager.findCameraById(curCameraId)
        // Refreshed before reading downloadState, so the loading indicator reflects the newly
        // selected camera.
        CameraManager.refreshDownloadState(camera)
        dialog.binding.ivLoading.apply {
            visibility = if (camera.downloadState == DownloadState.ING) View.VISIBLE
            else View.GONE
        }
        // If there is no config at realPos, the first config's description is shown, or none when empty.
        dialog.binding.tvReason.text =
            (dialog.viewModel.getConfigAt(realPos) ?: dialog.viewModel.configs.value.firstOrNull())?.desc?.localize()

        EventLogger.logEvent("万圣资源_$curCameraId")
    }
}
