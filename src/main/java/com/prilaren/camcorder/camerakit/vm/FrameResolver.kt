/*
 * Picks a camera's frame by looking up its id in the frame map and loading that frame, falling
 * back to the none frame.
 */
package com.prilaren.camcorder.camerakit.vm

import com.prilaren.camcorder.camerakit.frame.manager.FrameManager
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.model.frame.CameraFrame

internal class FrameResolver {
    suspend operator fun invoke(frameMap: Map<String, String>, camera: AnalogCamera): CameraFrame {
        val frameId = frameMap[camera.id] ?: CameraFrame.noneFrame.id
        // This covers ids that are in the map but that FrameManager no longer finds.
        val frame = FrameManager.findFrameById(frameId) ?: CameraFrame.noneFrame
        return frame
    }
}
