/*
 * Stops recording when the time limit or a forced stop is reached; otherwise renders the next
 * frame only while external storage has more than 0.15 GiB free.
 */
package com.prilaren.camcorder.camerakit.videocapture

import android.os.Environment
import android.os.StatFs
import com.prilaren.camcorder.gl.GlRenderer
import com.prilaren.utils.ThreadUtil
import kotlinx.coroutines.CoroutineScope

internal fun FixVideoCapture.checkStorage(glRenderer: GlRenderer, scope: CoroutineScope) {
	if (stopRequested.get()) return

	// Nanoseconds become seconds, e.g. 61_000_000_000 ns is 61 s, which exceeds a 60 s limit.
	if (this.recordedDurationNs / 1_000_000_000f > this.maxRecordTime || this.forceStop) {
		this.stopRequested.set(true)
		ThreadUtil.runOnMainThread(FixCaptureStopTask(this, 0))
		return
	}
	// 统计sdcard上可用的存储空间
	val availableSizeAsKb = try {
		val sdCardDir = Environment.getExternalStorageDirectory()
		val sf = StatFs(sdCardDir.path)
		//获取可用区块的大小
		val blockSize = sf.blockSizeLong
		//可用区块的个数
		val blockNum = sf.availableBlocksLong
		//返回SD卡空闲大小
		blockSize * blockNum
	} catch (e: Exception) {
		e.printStackTrace()
		// If free space cannot be read, Long.MAX_VALUE lets recording go on.
		Long.MAX_VALUE
	}
	val availableGb: Float = availableSizeAsKb * 1f / (1024 * 1024 * 1024)
	// 0.15 GiB is about 161 million bytes; at or below that, a stop task is posted instead of
	// rendering.
	if (availableGb > 0.15f) {
		renderFrame()
	} else {
		ThreadUtil.runOnMainThread(FixCaptureStopTask(this, 1))
	}
}
