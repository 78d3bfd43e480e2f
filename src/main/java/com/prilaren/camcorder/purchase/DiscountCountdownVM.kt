package com.prilaren.camcorder.purchase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.p0_2
import com.prilaren.camcorder.manager.ServerTimeManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Holds one shared countdown; at most one refresh loop runs at a time, because each restart
 * cancels the previous job first.
 */
class DiscountCountdownVM : ViewModel() {

    var initialized = false

    var countdown: Job? = null

    // End of the discount, in epoch milliseconds.
    val deadlineMillis = 1725206400000L
    /**
     * Used as the refresh interval, so the remaining time moves in 10-second steps.
     */
    val offsetMillis = 10.seconds.inWholeMilliseconds

    // When set, runTicker advances nowFlow by offsetMillis per tick instead of reading wall time.
    var useSteppedClock = false

    val nowFlow = MutableStateFlow(System.currentTimeMillis())

    // Remaining time, corrected by the server time offset.
    val remainingFlow: StateFlow<Long> = combine(nowFlow, ServerTimeManager.timeState) { now, offset ->
        deadlineMillis - (now + offset as Long)
    }.stateIn(viewModelScope, p0_2.m, deadlineMillis - System.currentTimeMillis())

    init {
        restartCountdown()
        viewModelScope.launch {
            // A StateFlow emits its current value on collect, so this restarts the loop once at
            // start and again on every server time change.
            ServerTimeManager.timeState.collect {
                restartCountdown()
            }
        }
    }

    fun restartCountdown() {
        countdown?.cancel()
        countdown = null
        countdown = viewModelScope.launch {
            // Refreshes the current time periodically so the remaining time updates.
            while (true) {
                nowFlow.value = System.currentTimeMillis()
                delay(offsetMillis)
            }
        }
    }
}
