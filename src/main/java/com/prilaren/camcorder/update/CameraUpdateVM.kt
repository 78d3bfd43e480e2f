/*
 * Loads the camera update config once on the IO dispatcher when created and exposes the result
 * through two flows. remoteConfigState starts at Loading. It moves to NoUpdate when the loader
 * returns null, or to Updated(null) after uiState has been given the cameras at position 0. Camera
 * ids passed to markCameraUsed travel through an unbuffered channel to whoever receives from
 * updateEvents.
 */
package com.prilaren.camcorder.update

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prilaren.camcorder.model.update.CameraInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CameraUpdateVM: ViewModel() {
    private val updateChannel = Channel<String>()
    /**
     * Exposes the channel itself, so callers can also send to it; each id is taken by one receiver
     * only.
     */
    val updateEvents = updateChannel

    /**
     * Null until the camera update config has been read, so collectors only see loaded cameras.
     */
    private val uiStateFlow = MutableStateFlow<UiState?>(null)
    val uiState = uiStateFlow.filterNotNull()

    private val remoteConfigStateFlow = MutableStateFlow<RemoteConfigState>(RemoteConfigState.Loading)
    val remoteConfigState = remoteConfigStateFlow.asStateFlow()

    init {
        viewModelScope.launch {
            val config = withContext(Dispatchers.IO) {
                CameraUpdateConfigLoader.INSTANCE.loadCameraUpdateConfig()
            }
            if (config == null) {
                remoteConfigStateFlow.value = RemoteConfigState.NoUpdate
            } else {
                // Set before Updated, so a collector reacting to Updated already finds uiState
                // holding the cameras.
                uiStateFlow.value = UiState(AdapterModel(config.cameras, 0))
                remoteConfigStateFlow.value = RemoteConfigState.Updated(null)
            }
        }
    }

    /**
     * Queues the camera id for the dialog's version sync, which selects the camera and records it
     * as used.
     */
    fun markCameraUsed(cameraId: String) {
        viewModelScope.launch {
            // The channel has no buffer, so send suspends until updateEvents is received from.
            // Launching it keeps markCameraUsed from blocking, and a send still waiting is
            // cancelled when the ViewModel is cleared.
            updateChannel.send(cameraId)
        }
    }

    data class AdapterModel(val cameras: List<CameraInfo>, val curPosition: Int)

    data class UiState(val adapterModel: AdapterModel)
}
