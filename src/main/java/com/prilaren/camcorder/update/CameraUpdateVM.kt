/*
 * Holds an unbuffered channel of untyped update events, exposed as updateEvents for both sending
 * and receiving.
 */
package com.prilaren.camcorder.update

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel

class CameraUpdateVM: ViewModel() {
    private val updateChannel = Channel<Any>()
    val updateEvents = updateChannel
}
