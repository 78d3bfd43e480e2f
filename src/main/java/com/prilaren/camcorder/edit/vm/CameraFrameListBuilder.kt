/*
 * Orders the frames offered for a camera: its default frame if frameList has it, then
 * CameraFrame.noneFrame, then the other ids listed for the camera in cameraFrameRelation, in that
 * order, each resolved against frameList.
 */
package com.prilaren.camcorder.edit.vm

import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.model.frame.CameraFrame

class CameraFrameListBuilder {

    suspend operator fun invoke(
        camera: AnalogCamera,
        cameraFrameRelation: Map<String, List<String>>,
        frameList: List<CameraFrame>
    ): List<CameraFrame> {

        val frameIds = mutableListOf<String>()
        val ids = cameraFrameRelation[camera.id]
        if (ids != null) {
            frameIds += ids
        }
        val sortedFrames = mutableListOf<CameraFrame>()
        val firstFrame = frameList.firstOrNull { it.id == camera.defaultFrame }
        if (firstFrame != null) {
            sortedFrames += firstFrame
        }
        sortedFrames += CameraFrame.noneFrame
        frameIds.forEach { otherFrameId ->
            if (otherFrameId != camera.defaultFrame) {
                frameList.firstOrNull { it.id == otherFrameId }?.let {
                    sortedFrames += it
                }
            }
        }

        return sortedFrames
    }
}
