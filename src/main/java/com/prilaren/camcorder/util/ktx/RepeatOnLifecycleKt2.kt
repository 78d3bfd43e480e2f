/*
 * Suspends the caller until the lifecycle emits the event that moves it up to the given state. A
 * temporary observer signals a conflated channel to wake it.
 */
package com.prilaren.camcorder.util.ktx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.channels.Channel

/**
 * Suspends until the lifecycle moves up to [state], then detaches the observer.
 *
 * @param state [Lifecycle.State] to wait for
 */
suspend fun Lifecycle.repeatOnLifecycle(
    state: Lifecycle.State,
) {
    require(state !== Lifecycle.State.INITIALIZED) {
        "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state."
    }
    if (currentState === Lifecycle.State.DESTROYED) {
        throw IllegalArgumentException("lifecycle has been destroyed")
    }
    // The channel is conflated, so trySend from the callback never waits and repeated events merge
    // into one.
    val channel = Channel<Unit>(Channel.CONFLATED)
    val targetEvent = Lifecycle.Event.upTo(state)
    val observer = LifecycleEventObserver { _, event ->
        if (event == targetEvent) {
            channel.trySend(Unit)
        }
    }
    // If the lifecycle is already at or past the state, adding the observer replays the upward
    // events, so receive returns at once.
    addObserver(observer)
    try {
        channel.receive()
    } finally {
        // This also runs on cancellation, so the observer never outlives the call.
        removeObserver(observer)
        channel.cancel()
    }
}
