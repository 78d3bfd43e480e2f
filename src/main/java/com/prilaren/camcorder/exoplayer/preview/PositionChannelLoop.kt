/*
 * Drains seekChannel until it closes, passing each value as a Long to the view's
 * updatePlaybackProgress.
 */
package com.prilaren.camcorder.exoplayer.preview

class PositionChannelLoop(private val view: PreviewPlayerView) {

    // 进度更新通道收集器
    suspend fun run() {
        val it = view.seekChannel.iterator()
        while (it.hasNext()) {
            val next = it.next().toLong()
            view.updatePlaybackProgress(next)
        }
    }

}
