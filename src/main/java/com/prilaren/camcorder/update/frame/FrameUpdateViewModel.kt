/*
 * Holds the selected index (-1 when nothing is selected) and the loaded config as read-only state
 * flows. On creation it launches syncFrameConfig with itself in viewModelScope, so that work ends
 * when the ViewModel is cleared.
 */
package com.prilaren.camcorder.update.frame

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prilaren.camcorder.model.update.frame.FrameUpdateConfig
import com.prilaren.camcorder.model.update.frame.FrameUpdateInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FrameUpdateViewModel : ViewModel() {

    val selectedIndex = MutableStateFlow(-1)
    val selectedIndexFlow = selectedIndex.asStateFlow()

    val configState = MutableStateFlow<FrameUpdateConfig?>(null)
    val configFlow = configState.asStateFlow()

    var loaded = false

    init {
        viewModelScope.launch {
            syncFrameConfig(this@FrameUpdateViewModel)
        }
    }

    /**
     * Returns null while no config is set or when the index is out of range, including -1.
     */
    fun getFrame(index: Int): FrameUpdateInfo? {
        return configFlow.value?.frames?.getOrNull(index)
    }

}
