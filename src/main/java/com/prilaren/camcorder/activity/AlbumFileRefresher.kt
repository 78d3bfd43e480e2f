/*
 * Refreshes the album's selection so that it only holds paths whose files still exist on disk,
 * then updates the selected count and the bottom bar.
 */
package com.prilaren.camcorder.activity

import com.bumptech.glide.e_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import java.io.File

class AlbumFileRefresher(
    private val albumActivity: NewAlbumActivity,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // When this check passes, folders are reloaded first, before the selection is filtered.
        if (e_2.w()) {
            albumActivity.viewModel.reloadFolders()
        }
        val albumVM = albumActivity.viewModel
        val filesFlow = albumVM.selectedPaths
        // Keep only the paths whose files still exist
        val existing = filesFlow.value.filter { path ->
            File(path).exists()
        }
        // The update replaces the whole set, so a deleted file also drops out of the selection.
        filesFlow.update { existing.toSet() }
        // The count is read from selectedPathsFlow, not from the selectedPaths flow updated above.
        albumActivity.updateSelectedCount(albumVM.selectedPathsFlow.value.size)
        albumActivity.updateBottomBar()
    }
}
