/*
 * Runs the given action once, after a two-second suspending delay.
 */
package com.prilaren.camcorder.preview

import kotlinx.coroutines.delay

class DelayedActionCoroutine2(private val action: () -> Unit) {
    suspend fun run() {
        // If the coroutine is cancelled during this delay, the action never runs.
        delay(2000)
        action()
    }
}
