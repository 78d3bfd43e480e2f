/*
 * Passes each emitted media-folder list to a mode-0 AlbumUiCollector while collection lasts.
 */
package com.prilaren.camcorder.activity

class NewAlbumObserver(private val activity: NewAlbumActivity) {
    suspend fun observe() {
        activity.viewModel.mediaFoldersFlow.collect(AlbumUiCollector(activity, 0))
    }
}
