/*
 * Merges a saved camera-to-frame map over each camera's default frame and returns one frame id per
 * camera id. Cameras that end on the none frame get no entry.
 */
package com.prilaren.camcorder.camerakit.vm

import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.model.frame.CameraFrame

internal class FrameMapMerger {
    suspend operator fun invoke(
        frameMap: Map<String, String>,
        cameras: List<AnalogCamera>,
        cameraFrameRels: Map<String, List<String>>,
    ): Map<String, String> {
        val retainMap = LinkedHashMap<String, String>()

        // put default camera frames first
        for (cam in cameras) {
            if (cam.defaultFrame != CameraFrame.noneFrame.id) {
                retainMap[cam.id] = cam.defaultFrame
            }
        }

        // merge with frame map
        for ((camId, frameId) in frameMap) {
            if (frameId == CameraFrame.noneFrame.id) {
                // Choosing the none frame removes the entry, even one seeded from the camera's
                // default.
                retainMap.remove(camId)
            } else {
                // A saved frame applies only if cameraFrameRels lists it for that camera; for
                // saved {a: f2} with rels {a: [f1]}, a keeps its default.
                if (cameraFrameRels[camId]?.contains(frameId) == true) {
                    retainMap[camId] = frameId
                }
            }
        }
        return retainMap
    }
}
