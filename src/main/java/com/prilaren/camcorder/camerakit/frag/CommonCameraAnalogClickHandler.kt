/*
 * Unless p0_2.h.z(500L) returns true, each click saves the view model's current analog camera
 * through CameraVM.saveCameraMode with mode 1.
 */
package com.prilaren.camcorder.camerakit.frag

import android.view.View
import com.google.android.gms.internal.measurement.p0_2
import com.prilaren.camcorder.camerakit.vm.CameraVM
import com.prilaren.camcorder.model.camera.AnalogCamera

class CommonCameraAnalogClickHandler(private val fragment: CommonCameraFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (p0_2.h.z(500L)) return
        CameraVM
            .saveCameraMode(fragment.cameraVM.analogCameraFlow.value as AnalogCamera, 1)
    }
}
