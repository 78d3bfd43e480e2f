/*
 * Selects the analog camera in the fragment's camera view model, records its id as used in
 * PopDataStore, then passes the fragment to q4_2.D.
 */
package com.prilaren.camcorder.preview

import com.google.android.gms.internal.measurement.q4_2
import com.prilaren.camcorder.data.PopDataStore
import com.prilaren.camcorder.edit.vm.EditCameraVM
import com.prilaren.camcorder.model.camera.AnalogCamera

class UnlockCameraAction(
    private val fragment: EditRecordToUnlockFragment,
    private val camera: AnalogCamera
) : (() -> Unit) {
    override fun invoke() {
        EditCameraVM.selectCamera(fragment.cameraViewModel, camera)
        PopDataStore.instance.markCameraUsed(camera.id)
        q4_2.D(fragment)
    }
}
