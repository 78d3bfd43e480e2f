/*
 * Runs as a coroutine body that waits three seconds and then asks ServerTimeManager to request the
 * server time.
 */
package com.prilaren.camcorder.manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** 协程 实现 子逻辑 */
class DelayedDismissCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 延时
        delay(
            3000L
        )

        // 仅读取，结果未使用
        ServerTimeManager.timeState

        ServerTimeManager.requestServerTime()
    }

}
