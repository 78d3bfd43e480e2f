/*
 * Keeps only the cameras whose recordToUnlock is set, and only when p.isPro() returns true.
 */
package com.prilaren.camcorder.activity.camera

import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.model.p.P
import com.prilaren.camcorder.model.p.isPro

class ProCameraFilter {
    operator fun invoke(p: P, list: List<AnalogCamera>): List<AnalogCamera> =
        if (p.isPro()) {
            list.filter { it.recordToUnlock }
        } else {
            // Otherwise the result is empty, whatever the input list holds.
            emptyList()
        }
}
