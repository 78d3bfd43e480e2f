/*
 * Returns a trial count for a camera: a trial camera with a non-pro unlock state gets its
 * remaining trials from TrailManager.
 */
package com.prilaren.camcorder.preview

import com.prilaren.camcorder.camerakit.manager.TrailManager
import com.prilaren.camcorder.camerakit.manager.TrialCameraRegistry
import com.prilaren.camcorder.model.p.P
import com.prilaren.camcorder.model.p.isPro

class CameraIndexResolver {

    suspend operator fun invoke(cameraId: String, cameraType: Long, unlockState: P): Int {
        // Any other case, including a pro unlock state, returns -1 instead of a count.
        return if (TrialCameraRegistry.isTrialCamera(cameraId) && !unlockState.isPro()) {
            TrailManager.getRemainingTrials(cameraId)
        } else {
            -1
        }
    }
}
