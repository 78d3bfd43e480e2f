package com.prilaren.camcorder.update

import com.prilaren.camcorder.purchase.DiscountCountdownVM
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The discount countdown as the update dialog shows it: Started once when a running countdown is
 * first seen, then Progressing with the time left, and Ended once no time is left.
 */
sealed class DiscountCountdownState {
    object NotStart : DiscountCountdownState()
    object Started : DiscountCountdownState()
    data class Progressing(val remainingMillis: Long) : DiscountCountdownState()
    object Ended : DiscountCountdownState()
}

val DiscountCountdownVM.discountCountdownState: Flow<DiscountCountdownState>
    get() = flow {
        var state: DiscountCountdownState = DiscountCountdownState.NotStart
        remainingFlow.collect { remaining ->
            val next = if (remaining > 0) DiscountCountdownState.Progressing(remaining) else DiscountCountdownState.Ended
            if (next is DiscountCountdownState.Progressing && state !is DiscountCountdownState.Progressing) {
                emit(DiscountCountdownState.Started)
            }
            if (next != state) emit(next)
            state = next
        }
    }
