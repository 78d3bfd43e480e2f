/*
 * Holds album navigation state shared between the album screens and their host. One-shot events go
 * out through two buffered shared flows, and the selected camera id and media count are kept as
 * plain fields for the receiver to read. Navigator writes mediaCount before it emits Subscription,
 * so a collector that reacts to that event already sees the count.
 */
package com.prilaren.camcorder.album.vm

import androidx.lifecycle.ViewModel
import com.prilaren.camcorder.model.camera.AnalogCamera
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AlbumNavViewModel : ViewModel() {

    /**
     * With no replay and one extra slot that drops the oldest event, tryEmit never suspends and
     * never reports failure. An event sent while nobody collects is lost, and a burst keeps only
     * the newest event.
     */
    val navigationEvents = MutableSharedFlow<Any>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val navigationEventFlow: SharedFlow<Any> = navigationEvents.asSharedFlow()

    var selectedCameraId = AnalogCamera.defaultCamera.id

    /** How many items were being imported when the subscription page was asked for. */
    var mediaCount = 0

    val navigator = Navigator()

    /** What the album asks its host to open, sent through navigationEvents. */
    sealed class NavEvent {
        object PlatformSettings : NavEvent()
        object PlatformLibIO : NavEvent()
        object Subscription : NavEvent()
    }

    inner class Navigator {
        fun openSubscription(count: Int) {
            mediaCount = count
            navigationEvents.tryEmit(NavEvent.Subscription)
        }
    }

    /**
     * Same buffering rules as navigationEvents: nothing is replayed, and only the latest
     * unconsumed event is kept.
     */
    val pageSwitchEvents = MutableSharedFlow<Any>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val pageSwitchEventFlow: SharedFlow<Any> = pageSwitchEvents.asSharedFlow()
}
