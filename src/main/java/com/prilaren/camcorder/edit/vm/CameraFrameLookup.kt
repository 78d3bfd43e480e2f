/*
 * Resolves a frame id to the first frame in the list with that id, or CameraFrame.noneFrame when
 * none matches, and logs the chosen id.
 */
package com.prilaren.camcorder.edit.vm

import android.util.Log
import com.prilaren.camcorder.model.frame.CameraFrame

class CameraFrameLookup {

    suspend operator fun invoke(
        frameId: String,
        frameList: List<CameraFrame>
    ): CameraFrame {
        val frame = frameList.firstOrNull { it.id == frameId } ?: CameraFrame.noneFrame
        Log.e("cinktest", "updateFrame: ${frame.id}")
        return frame
    }
}
