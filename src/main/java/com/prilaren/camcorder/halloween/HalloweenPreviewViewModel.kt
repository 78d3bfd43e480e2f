/*
 * Loads the preview index and the preview configs once, from a coroutine started at construction,
 * and exposes them as read-only state flows. Until then the index is -1 and the list is empty.
 */
package com.prilaren.camcorder.halloween

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prilaren.camcorder.model.halloween.HalloweenPreviewConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HalloweenPreviewViewModel : ViewModel() {

    /**
     * Set only after both values are emitted, so a true value means both flows hold loaded data.
     */
    var loaded = false

    val currentIndexFlow = MutableStateFlow(-1)
    val currentIndex = currentIndexFlow.asStateFlow()

    @JvmField
    val configsFlow = MutableStateFlow<List<HalloweenPreviewConfig>>(emptyList())
    val configs = configsFlow.asStateFlow()

    init {
        viewModelScope.launch {
            val index = HalloweenDataManager.getPreviewIndex()

            // The index is emitted before the configs, so a collector can briefly see the new
            // index while the list is still empty.
            currentIndexFlow.emit(index)
            configsFlow.emit(HalloweenDataManager.getPreviewConfig())
            loaded = true
        }
    }

    /**
     * With three configs, an index of 3 or -1 returns null.
     */
    fun getConfigAt(index: Int): HalloweenPreviewConfig? {
        return if (configsFlow.value.size > index && index >= 0) {
            configsFlow.value[index]
        } else null
    }

}
