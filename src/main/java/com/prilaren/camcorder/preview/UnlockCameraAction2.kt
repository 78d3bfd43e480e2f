package com.prilaren.camcorder.preview

import com.google.android.gms.internal.measurement.q4_2
import com.prilaren.camcorder.data.PopDataStore
import com.prilaren.camcorder.model.camera.AnalogCamera

class UnlockCameraAction2(
    private val camera: AnalogCamera,
    private val fragment: RecordToUnlockFragment
) : () -> Unit{
    /**
     * The camera is marked used in PopDataStore before detailResult is set to true.
     */
    override fun invoke() {
        PopDataStore.instance.markCameraUsed(camera.id)
        fragment.cameraViewModel.detailResult.value = true
        q4_2.D(fragment)
    }
}
