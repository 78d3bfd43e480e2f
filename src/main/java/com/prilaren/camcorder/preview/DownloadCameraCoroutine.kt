/*
 * Checks a camera's download state and downloads it only after a failure, showing a loading
 * indicator meanwhile. It unlocks the camera in the fragment on success and shows a network-error
 * toast otherwise.
 */
package com.prilaren.camcorder.preview

import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.fragment.BaseFragment.Companion.showToast
import com.prilaren.camcorder.model.camera.AnalogCamera
import download.DownloadState

class DownloadCameraCoroutine(
    private val camera: AnalogCamera,
    private val fragment: BaseRecordToUnlockFragment
) {
    suspend fun run(){
        // This starts as true, so the SUCCESS branch skips the download and goes straight to
        // unlocking.
        var result = true
        CameraManager.instance.refreshDownloadState(camera)
        when (camera.downloadState) {
            DownloadState.FAIL -> {
                camera.downloadState = DownloadState.ING
                fragment.setLoadingVisible(true)
                result =
                    CameraManager.instance.downloadCamera(camera)
            }
            // An ING state returns at once and leaves the loading view and isCameraLoaded as they
            // are.
            DownloadState.ING -> return
            DownloadState.SUCCESS -> {
            }
        }
        // This runs after both FAIL and SUCCESS, so the loading view is hidden whatever the
        // download result.
        fragment.isCameraLoaded = false
        fragment.setLoadingVisible(false)
        if (result) {
            fragment.onCameraUnlocked(camera)
        } else {
            fragment.showToast(fragment.requireContext().getString(R.string.network_error))
        }
    }
}
