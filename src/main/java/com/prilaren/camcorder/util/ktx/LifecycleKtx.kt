package com.prilaren.camcorder.util.ktx

import androidx.lifecycle.Lifecycle

/**
 * Returns once the lifecycle has reached [state]; at once if it already has.
 */
suspend fun Lifecycle.awaitState(state: Lifecycle.State) {
    if (currentState.isAtLeast(state)) return
    repeatOnLifecycle(state)
}
