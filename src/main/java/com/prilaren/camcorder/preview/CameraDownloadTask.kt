/*
 * Makes sure a camera is downloaded before the detail fragment applies it. The camera's download
 * state is refreshed through CameraManager first. SUCCESS goes straight to applying, ING returns
 * at once, and FAIL starts a suspending download behind either a demo overlay or a loading
 * overlay. After that the overlay is hidden, and the camera is applied or a network-error toast is
 * shown.
 */
package com.prilaren.camcorder.preview

import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.camerakit.manager.TrialCameraRegistry
import com.prilaren.camcorder.fragment.BaseFragment.Companion.showToast
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.purchase.VipStatusProvider
import download.DownloadState

suspend fun BaseCameraDetailFragment.runCameraDownloadTask(camera: AnalogCamera, fromUnlock: Boolean) {
    val manager = CameraManager.instance
    manager.refreshDownloadState(camera)
    var downloadSuccess = true
    when (camera.downloadState) {
        DownloadState.SUCCESS -> {
            downloadSuccess = true
        }
        DownloadState.FAIL -> {
            // Set to ING before the suspending download so that a second call made in the meantime
            // takes the ING branch and returns.
            camera.downloadState = DownloadState.ING
            val isTrialCamera = TrialCameraRegistry.isTrialCamera(camera.id)
            val isVip = VipStatusProvider.instance.isVip()
            // Trial cameras for non-VIP users get the demo overlay instead of the loading one, and
            // the same check below hides whichever overlay was shown.
            if (isTrialCamera && !isVip) {
                setDemoVisible(isVisible = true)
            } else {
                setLoadingVisible(isVisible = true)
            }
            downloadSuccess = manager.downloadCamera(camera)
        }
        DownloadState.ING -> {
            return
        }
    }

    hasStartedPlayback = false
    val isTrialCamera = TrialCameraRegistry.isTrialCamera(camera.id)
    val isVip = VipStatusProvider.instance.isVip()
    if (isTrialCamera && !isVip) {
        setDemoVisible(isVisible = false)
    } else {
        setLoadingVisible(isVisible = false)
    }

    // The download suspends, so the fragment may have been removed by now; return before using its
    // resources or views.
    if (!isAdded || isDetached) {
        return
    }
    if (downloadSuccess) {
        applyCamera(camera, fromUnlock)
    } else {
        showToast(getString(R.string.network_error))
    }
}
