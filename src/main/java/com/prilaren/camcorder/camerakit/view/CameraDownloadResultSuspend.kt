/*
 * Applies a finished camera download to the panel: the item's list entry is always refreshed, then
 * success reselects the item and failure shows a network-error toast.
 */
package com.prilaren.camcorder.camerakit.view

import android.app.Activity
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.data.PopDataStore
import com.prilaren.camcorder.fragment.BaseFragment.Companion.showToast
import com.prilaren.camcorder.model.camera.AnalogCamera

fun CameraPanel.onCameraDownloadResult(item: AnalogCamera, result: Boolean, fromUser: Boolean) {
    val activity = context as Activity
    if (activity.isFinishing || activity.isDestroyed) return
    adapter.refreshCameraItem(item, 1)
    if (result) {
        // Success only selects the item if it is still the panel's current camera.
        if (camera == item) {
            viewModel.selectCamera(item)
            PopDataStore.instance.markCameraUsed(item.id)
        }
    } else {
        showToast(getString(R.string.network_error))
    }
}
