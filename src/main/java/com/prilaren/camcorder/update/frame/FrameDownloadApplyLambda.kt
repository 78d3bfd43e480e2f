/*
 * Coroutine body run after a download click in FrameUpdateDialog. It records the selected position
 * and shows loading. It then asks the activity-scoped CameraVM whether the target camera and frame
 * are available, and hides loading. It stops if the selection moved or the dialog is gone.
 * Otherwise it selects the camera, registers the frame as that camera's default and marks the
 * camera used; when either check fails it shows a network error toast instead.
 */
package com.prilaren.camcorder.update.frame

import analytics.EventLogger
import androidx.fragment.app.createViewModelLazy
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.measurement.q4_2
import com.prilaren.camcorder.camerakit.manager.CameraFrameRegistry
import com.prilaren.camcorder.camerakit.vm.CameraVM
import com.prilaren.camcorder.data.PopDataStore
import com.prilaren.camcorder.fragment.BaseFragment
import com.prilaren.camcorder.model.update.frame.FrameUpdateInfo

/** FrameUpdateDialog 中下载并应用所选边框的协程体 */
internal suspend fun applyFrameDownload(dialog: FrameUpdateDialog, resource: FrameUpdateInfo) {
    val position = dialog.viewModel.selectedIndexFlow.value
    // Saved on the dialog so a later change to currentPosition, such as another run of this
    // function, is caught by the check below.
    dialog.currentPosition = position
    dialog.showTryNowLoading(true)

    // Using the activity's ViewModelStore gives the CameraVM owned by the activity, not one
    // private to this dialog.
    val cameraVM = dialog.createViewModelLazy(CameraVM::class, {dialog.requireActivity().viewModelStore}, extrasProducer = { dialog.requireActivity().defaultViewModelCreationExtras }, factoryProducer = { dialog.requireActivity().defaultViewModelProviderFactory }).value
    val isCameraAvailable = cameraVM.isCameraAvailable(resource.camera)
    val isFrameAvailable = cameraVM.isFrameAvailable(resource.id)

    dialog.showTryNowLoading(false)

    // 下载期间已切换到其他位置时不再应用
    if (dialog.currentPosition != position) return
    // Later steps need the context and UI, so a removed or detached dialog ends the work here.
    if (!dialog.isAdded || dialog.isDetached) return

    if (isCameraAvailable && isFrameAvailable) {
        cameraVM.selectCameraById(resource.camera)
        // This comes after selectCameraById, so the frame is keyed to the camera id that
        // analogCameraFlow holds after that call.
        CameraFrameRegistry.setDefaultFrame(cameraVM.analogCameraFlow.value.id, resource.id)
        PopDataStore.instance.markCameraUsed(resource.camera)

        q4_2.D(dialog)

        EventLogger.s("边框上新_边框${resource.id}_使用")
        if (resource.pro) EventLogger.s("边框上新_会员边框${resource.id}_使用")
    } else dialog.context?.getString(R.string.network_error)?.let { with(BaseFragment) { dialog.showToast(it) } }
}
