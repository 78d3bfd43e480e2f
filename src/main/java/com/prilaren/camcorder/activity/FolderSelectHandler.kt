/*
 * Switches the viewed folder: stores the chosen path in the view model, emits false on
 * mediaSelectEvents without suspending, and clears refreshPending.
 */
package com.prilaren.camcorder.activity

import com.prilaren.album.bean.MediaFolder
import kotlinx.coroutines.flow.update

class FolderSelectHandler(
    private val activity: NewAlbumActivity,
) : Function1<MediaFolder, Unit> {
    override fun invoke(folder: MediaFolder) {
        activity.viewModel.selectedFolderPath.update {
            folder.path
        }
        val viewModel = activity.viewModel
        viewModel.mediaSelectEvents.tryEmit(false)
        viewModel.refreshPending = false
    }
}
