/*
 * Decides what a tap on unlock does on a camera detail screen. A tap on a trial camera by a
 * non-VIP user is logged first. When availableCamerasState holds true, the visible preview rows
 * are refreshed in demo mode and the purchase screen opens with a source string and category.
 * Otherwise the camera opens directly.
 */
package com.prilaren.camcorder.preview

import analytics.EventLogger
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.prilaren.camcorder.`NavMainDirections$ActionGlobalPurchase` as ActionGlobalPurchase
import com.prilaren.camcorder.camerakit.manager.TrialCameraRegistry
import com.prilaren.camcorder.purchase.VipStatusProvider

internal fun BaseCameraDetailFragment.handleUnlockClick() {
    val cameraId = navArgs.cameraId
    if (TrialCameraRegistry.isTrialCamera(cameraId) && !VipStatusProvider.instance.isVip()) {
        EventLogger.logTrialEvent(extraText)
    }

    if (viewModel.availableCamerasState.value) {
        // 刷新可见的预览项，并跳转内购页
        isDemoMode = true
        val visibleItems =
            (binding.previewList.layoutManager as? LinearLayoutManager)?.run {
                findFirstCompletelyVisibleItemPosition() to findLastCompletelyVisibleItemPosition()
            }
        // Only completely visible rows get the 102 payload, e.g. first 2 and last 4 give a count
        // of 3.
        if (visibleItems != null) {
            previewAdapter.notifyItemRangeChanged(
                visibleItems.first,
                visibleItems.second - visibleItems.first + 1,
                102
            )
        }

        val from =
            if (TrialCameraRegistry.isTrialCamera(navArgs.cameraId)) {
                extraText
            } else {
                "${navArgs.pCause}${navArgs.cameraId}"
            }

        val cause = navArgs.pCause
        // A cause containing 上新 adds a _内购 suffix: with pCause 上新 and camera c1 the source becomes
        // 上新c1_内购, while other causes pass from through unchanged.
        val finalFrom = if (cause.contains("上新")) "${from}_内购" else from

        findNavController().navigate(
            ActionGlobalPurchase(finalFrom, false)
                .setCauseCategory(
                    if (TrialCameraRegistry.isTrialCamera(navArgs.cameraId)) {
                        "try_resource"
                    } else {
                        navArgs.pCauseCategory
                    }
                )
                .setAutoCloseAfterPurchase(true)
        )
    } else {
        openCamera(false)
    }
}
