package com.prilaren.camcorder.purchase

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun DiscountCountdownVM.runTicker() {
    // Ticks at least once, then keeps ticking while time remains
    var firstRun = true
    while (firstRun || remainingFlow.value > 0) {
        // The stepped clock advances by exactly intervalMillis per tick instead of reading wall
        // time.
        nowFlow.update { if (useSteppedClock) nowFlow.value + offsetMillis else System.currentTimeMillis() }
        delay(offsetMillis)
        firstRun = false
    }
}
