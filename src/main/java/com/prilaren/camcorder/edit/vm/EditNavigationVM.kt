/*
 * Holds one-shot navigation and dismissal events as shared flows, alongside a results map and the
 * status bar's layout state. Each event flow buffers a single value and drops the oldest, so
 * tryEmit never fails. With no replay, an event emitted while nothing is collecting is lost. A
 * slow collector sees only the newest event.
 */
package com.prilaren.camcorder.edit.vm

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow

class EditNavigationVM : ViewModel() {

    val navigateBackEvents = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = DROP_OLDEST)
    val navigateBackFlow = navigateBackEvents.asSharedFlow()
    /**
     * Exposes only a read-only view, and no reference to the mutable flow is kept, so no code can
     * emit into it.
     */
    val resultFlow = MutableSharedFlow<HashMap<String, Int>>(extraBufferCapacity = 1, onBufferOverflow = DROP_OLDEST).asSharedFlow()

    val navigateToEditEvents = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = DROP_OLDEST)
    val navigateToEditFlow = navigateToEditEvents.asSharedFlow()

    val navigateToPreviewEvents = MutableSharedFlow<Long>(extraBufferCapacity = 1, onBufferOverflow = DROP_OLDEST)
    val navigateToPreviewFlow = navigateToPreviewEvents.asSharedFlow()

    /** Camera ids whose preview is to open. */
    val overlayEvents = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = DROP_OLDEST)

    /** A pro frame's id, second in the pair, whose purchase is to open. */
    val navigateToPurchaseEvent = MutableSharedFlow<Pair<String?, String>>(extraBufferCapacity = 1, onBufferOverflow = DROP_OLDEST)

    val dismissEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = DROP_OLDEST)
    val dismissFlow = dismissEvents.asSharedFlow()

    val exitEvents = MutableSharedFlow<HashMap<String, Int>>(extraBufferCapacity = 1, onBufferOverflow = DROP_OLDEST)
    val exitFlow = exitEvents.asSharedFlow()

    /**
     * Declared var, so code still holding the previous map does not see a replacement.
     */
    var pendingResults = HashMap<String, Int>()

    /** The status bar's layout state, 0 to 3; 0 shows save, back, page and undo/redo controls. */
    val default = MutableStateFlow(0)
}
