/*
 * Click handler that returns early when p0_2.h.z(500L) is true; otherwise it saves the fragment's
 * current analog camera value with mode 0 through CameraVM.
 */
package com.prilaren.camcorder.camerakit.frag

import android.view.View
import com.google.android.gms.internal.measurement.p0_2
import com.prilaren.camcorder.camerakit.vm.CameraVM

class AnalogCameraClickListener(
    private val fragment: CommonCameraFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (p0_2.h.z(500L)) return
        CameraVM.saveCameraMode(fragment.cameraVM.analogCameraFlow.value, 0)
    }
}
