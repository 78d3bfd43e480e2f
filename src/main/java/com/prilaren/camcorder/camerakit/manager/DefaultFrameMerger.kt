/*
 * Builds the camera-id-to-frame-id default mapping from the bundled JSON mapping. Any entry that
 * points at a pro frame is replaced by that camera's own defaultFrame, or removed when the
 * camera's defaultFrame is "none".
 */
package com.prilaren.camcorder.camerakit.manager

import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.model.frame.CameraFrame

fun mergeDefaultFrames(
    frames: List<CameraFrame>,
    cameras: List<AnalogCamera>,
    defaultFramesFromJson: Map<String, String>
): HashMap<String, String> {
    val defaultFrames = HashMap(defaultFramesFromJson)

    val vipFrameIds = frames
        .filter { frame -> frame.pro }
        .map { it.id }

    // The checks read the unmodified JSON map, so camera order does not change the result. For
    // example, JSON {c1: f9} with f9 pro and camera c1 whose defaultFrame is f2 gives {c1: f2}.
    cameras.forEach { camera ->
        if (defaultFramesFromJson.containsKey(camera.id)
            && vipFrameIds.contains(defaultFramesFromJson[camera.id])
        ) {
            if (camera.defaultFrame == "none") {
                defaultFrames.remove(camera.id)
            } else {
                defaultFrames[camera.id] = camera.defaultFrame
            }
        }
    }

    return defaultFrames
}
