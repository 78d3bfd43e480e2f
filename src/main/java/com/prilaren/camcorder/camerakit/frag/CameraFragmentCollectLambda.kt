package com.prilaren.camcorder.camerakit.frag

import com.prilaren.camcorder.camerakit.manager.TrailManager
import kotlinx.coroutines.flow.combine

suspend inline fun CameraFragment.collectCameraState() {
    // Remaining trials are recomputed whenever the camera or the trial update time emits;
    // updateTime serves only as a trigger.
    cameraVM.analogCameraFlow.combine(TrailManager.trailUpdateTimeFlow) { camera, updateTime ->
        TrailManager.getRemainingTrials(camera.id)
    }
        // Any mode outside 0..8 takes the collector's default branch, the trial count text.
        .collect(CameraFragmentCollector(this, 9))
}
