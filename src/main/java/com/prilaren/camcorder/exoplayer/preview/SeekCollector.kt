/*
 * Seek loop that takes a requested position, seeks the player, then waits on failureChannel before
 * taking the next position.
 */
package com.prilaren.camcorder.exoplayer.preview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class SeekCollector(private val view: PreviewPlayerView) {
    // 进度条拖动 Seek 收集器
    suspend fun run(scope: CoroutineScope) {
        // Any exception, including cancellation, ends the loop without rethrowing.
        try {
            while (scope.isActive) {
                val position = view.seekPositionChannel.receive().toLong()
                // With no player, the position is consumed and no seek happens.
                view.player?.seekTo(position)
                // 等待下一次 seek 的信号
                view.failureChannel.receive()
            }
        } catch (e: Exception) {}
    }
}
