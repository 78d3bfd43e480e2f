/*
 * Pushes the current wall-clock time into HalloweenConfigRepository.clockFlow every ten seconds in
 * an endless loop, wrapped as a suspending function object that a scope can launch.
 */
package com.prilaren.camcorder.halloween

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun updateTimestamps() {
    while (true) {
        HalloweenConfigRepository.clockFlow.update { System.currentTimeMillis() }
        // 10,000 ms; delay is the cancellation point that ends this otherwise endless loop.
        delay(1000 * 10)
    }
}

/**
 * The coroutine HalloweenConfigRepository launches when the class loads.
 */
class TimestampUpdater : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateTimestamps()
}
