/*
 * Runs a suspending availability check for one camera through the activity-scoped CameraVM, with
 * the dialog's loading state shown around it, then acts on the result only while the fragment is
 * still added.
 */
package com.prilaren.camcorder.halloween

import androidx.fragment.app.activityViewModels
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.measurement.q4_2
import com.prilaren.camcorder.camerakit.vm.CameraVM
import com.prilaren.camcorder.data.PopDataStore
import com.prilaren.camcorder.fragment.BaseFragment.Companion.showToast

/**
 * 检查相机是否可用，可用时切换到该相机。
 * 请求期间选中页发生变化则忽略结果。
 */
suspend fun HalloweenDialog.unlockCamera(cameraId: String) {
    selectedPage = viewModel.currentIndex.value
    val requestPage = selectedPage

    HalloweenDialog.setLoading(this, true)

    val vm by activityViewModels<CameraVM>()
    val available = vm.isCameraAvailable(cameraId)

    HalloweenDialog.setLoading(this, false)

    // selectedPage is rewritten on every call, so a newer call made while this one was suspended
    // leaves it different from requestPage.
    if (selectedPage != requestPage) return

    if (isAdded && !isDetached) {
        if (available) {
            vm.selectCameraById(cameraId)
            PopDataStore.instance.markCameraUsed(cameraId)
            q4_2.D(this)
        } else {
            showToast(getString(R.string.network_error))
        }
    }
}
