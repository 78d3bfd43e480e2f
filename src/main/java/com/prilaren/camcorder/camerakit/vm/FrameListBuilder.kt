/*
 * Builds the ordered frame list offered for one camera: its default frame, then the none frame,
 * then its other related frames, each looked up in frameList by id.
 */
package com.prilaren.camcorder.camerakit.vm

import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.model.frame.CameraFrame

internal class FrameListBuilder {
    suspend operator fun invoke(
        camera: AnalogCamera,
        cameraFrameMap: Map<String, List<String>>,
        frameList: List<CameraFrame>,
    ): List<CameraFrame> {
        val frames = ArrayList<String>()
        cameraFrameMap[camera.id]?.let {
            frames.addAll(it)
        }
        val list = ArrayList<CameraFrame>()

        // add default frame
        val defaultFrame = frameList.firstOrNull { it.id == camera.defaultFrame }
        // Nothing is added here if frameList has no frame with the default id.
        defaultFrame?.let { list.add(it) }

        // add none frame
        list.add(CameraFrame.noneFrame)

        // add other frames
        for (frameId in frames) {
            // Skipping the default keeps it from being listed twice. Ids missing from frameList,
            // or a camera absent from the map, add nothing.
            if (frameId != camera.defaultFrame) {
                val frame = frameList.firstOrNull { it.id == frameId }
                frame?.let { list.add(it) }
            }
        }

        return list
    }
}
