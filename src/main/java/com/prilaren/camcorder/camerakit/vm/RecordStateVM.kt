/*
 * Holds the recording screen's state as StateFlows: recording state, flash mode, countdown, torch
 * and delay-panel visibility. Writers update the source flows and readers use the read-only views.
 * Commands go through a one-slot shared flow.
 */
package com.prilaren.camcorder.camerakit.vm

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@StabilityInferred(parameters = 0)
class RecordStateVM : ViewModel() {

    val recordingStateSource = MutableStateFlow(0)
    val recordingState = recordingStateSource.asStateFlow()

    /**
     * Starts at 1003, and isFlashOn is true for every other value.
     */
    private val flashModeSource = MutableStateFlow(1003)
    val flashMode = flashModeSource.asStateFlow()

    val countdownSource = MutableStateFlow(0)
    val countdown = countdownSource.asStateFlow()

    /**
     * Keeps one pending command: a new one replaces an unread one, so tryEmit never fails.
     */
    val commandSignals = MutableSharedFlow<Int>(
        replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val commands = commandSignals.asSharedFlow()

    val torchSource = MutableStateFlow(false)
    val torchEnabled = torchSource.asStateFlow()

    /** Whether the countdown (delay) panel is shown; StateFlow, so a new collector first gets the current value. */
    val delayPanelVisible = MutableStateFlow(false)

    fun isFlashOn() = flashMode.value != 1003
    /**
     * Any non-zero countdown counts as counting down.
     */
    fun isCountingDown() = countdown.value != 0

    fun setFlashMode(value: Int) {
        // StateFlow skips equal values, so setting the current mode again emits nothing.
        flashModeSource.update { value }
    }
}
