package com.prilaren.camcorder.dialog

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Selects the stars one after another, then launches the shake step.
internal suspend fun RateStarDialog.fillStars() {
    delay(100)
    starViews.forEach {
        it.isSelected = true
        delay(100)
    }
    // Launched on its own so the shake does not hold up this function's return.
    lifecycleScope.launch {
        shakeContent()
    }
}
