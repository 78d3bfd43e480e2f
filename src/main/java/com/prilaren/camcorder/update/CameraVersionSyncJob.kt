/*
 * Handles each camera ID from the dialog view model's updateEvents one at a time. For each ID it
 * shows loading, asks the activity-scoped CameraVM whether the camera is available, and hides
 * loading again. An available camera is selected and recorded as used; otherwise a network-error
 * toast is shown.
 */
package com.prilaren.camcorder.update

import androidx.fragment.app.createViewModelLazy
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.measurement.q4_2
import com.prilaren.camcorder.CamApp
import com.prilaren.camcorder.camerakit.vm.CameraVM
import com.prilaren.camcorder.data.PopDataStore
import com.prilaren.camcorder.fragment.BaseFragment

private suspend fun CameraUpdateDialog.syncCameraVersions() {
    for (cameraId in viewModel.updateEvents) {
        with(CameraUpdateDialog) { binding.updateLoadingVisibility(isLoading = true) }
        // This local shadows the dialog's viewModel property, so the lines after it use the
        // activity-scoped CameraVM.
        val viewModel = createViewModelLazy(
            CameraVM::class,
            ActivityViewModelStoreProducer2(this),
            ActivityCreationExtrasProducer(null, this),
            ActivityViewModelFactoryProducer2(this)
        )
        val result = viewModel.value.isCameraAvailable(cameraId)
        with(CameraUpdateDialog) { binding.updateLoadingVisibility(isLoading = false) }
        if (result) {
            viewModel.value.selectCameraById(cameraId)
            PopDataStore.instance.markCameraUsed(cameraId)
            // q4_2.D is called only while the dialog is visible.
            if (isVisible) {
                q4_2.D(this)
            }
        } else {
            with(BaseFragment) { showToast(CamApp.appContext().getString(R.string.network_error)) }
        }
    }
}
