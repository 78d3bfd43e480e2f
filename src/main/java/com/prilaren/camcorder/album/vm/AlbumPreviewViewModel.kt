/*
 * Keeps the album preview's item list and current page index as state flows, starting from an
 * empty list and page 0.
 */
package com.prilaren.camcorder.album.vm

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AlbumPreviewViewModel : ViewModel() {

    private val previewItems = MutableStateFlow(listOf<Any>())
    val previewItemsFlow = previewItems.asStateFlow()

    fun updatePreviewItems(list: List<Any>) {
        // Stores a copy, so later changes to the caller's list do not reach the state.
        previewItems.update { ArrayList(list) }
    }

    val pageIndex = MutableStateFlow(0)
    val pageIndexFlow = pageIndex.asStateFlow()
}
