/*
 * Runs before each frame is rendered. It stops recording once the time limit or a forced stop is
 * hit, or when free external storage falls too low; otherwise it renders the frame.
 */
package com.prilaren.camcorder.camerakit.videocapture

import android.os.Environment
import android.os.StatFs
import com.prilaren.utils.ThreadUtil

internal fun StorageCheckAction(capture: CustomVideoCapture) {
    if (capture.stopRequested.get()) {
        return
    }

    // Nanoseconds are converted to seconds, so 65,000,000,000 ns becomes 65 s and is compared with
    // maxRecordTime.
    if (capture.recordedDurationNs / 1_000_000_000f > capture.maxRecordTime || capture.forceStop) {
        capture.stopRequested.set(true)
        ThreadUtil.runOnMainThread(CaptureStopTask(capture, 1))
        return
    }

    // If the StatFs query throws, the value stays at Long.MAX_VALUE and rendering continues.
    var availableBytes = Long.MAX_VALUE
    try {
        val external = Environment.getExternalStorageDirectory()
        val stat = StatFs(external.path)
        availableBytes = stat.blockSizeLong * stat.availableBlocksLong
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // The value is divided by 2^30, so the 0.15 threshold equals about 161,061,273 bytes.
    val availableMb = availableBytes * 1.0f / (1 shl 30)
    if (availableMb > 0.15f) {
        capture.renderFrame()
        return
    }

    ThreadUtil.runOnMainThread(CaptureStopTask(capture, 2))
}
