/*
 * Waits two seconds in the calling coroutine, then runs the action; cancellation during the wait
 * skips it.
 */
package com.prilaren.camcorder.preview

import kotlinx.coroutines.delay

internal suspend fun delayedAction(action: () -> Unit) {
    delay(2000)
    action.invoke()
}
