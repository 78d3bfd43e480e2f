/*
 * Takes a snapshot of the current frames and, for each frame, passes to t0_2.p every existing
 * resource path after the first existing one.
 */
package com.prilaren.camcorder.camerakit.frame.manager

import com.google.android.gms.internal.play_billing.t0_2
import com.prilaren.camcorder.model.frame.CameraFrame
import java.io.File

object RedundantFrameFileCleaner {

    fun clean() {
        val framesSnapshot = mutableListOf<CameraFrame>()
        synchronized(FrameManager.framesFlow.value) {
            framesSnapshot.addAll(FrameManager.framesFlow.value)
        }
        framesSnapshot.forEach { frame ->
            val framePaths = mutableListOf<String>().also {
                frame.res.forEach { res ->
                    val filePath = FrameManager.resolveFramePath(res)
                    if (File(filePath).exists()) {
                        it.add(filePath)
                    }
                }
            }
            // The index counts existing files, not positions in res: with res [a, b, c] where only
            // a and c exist, only c's path is passed.
            for (i in 1 until framePaths.size) {
                t0_2.p(framePaths[i])
            }
        }
    }
}
