package com.prilaren.camcorder.update

/**
 * Whether the camera update config could be read. Updated carries the countdown text shown on
 * the dots, null when there is none.
 */
sealed class RemoteConfigState {
    object Loading : RemoteConfigState()
    object NoUpdate : RemoteConfigState()
    data class Updated(val countdownFormatted: String?) : RemoteConfigState()
}
