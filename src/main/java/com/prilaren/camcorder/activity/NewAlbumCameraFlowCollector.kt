/*
 * Collects the view model's currentFolder flow into an AlbumUiCollector built with this activity
 * and 1; the other album collectors pass 2 and 3.
 */
package com.prilaren.camcorder.activity

import kotlinx.coroutines.CoroutineScope

internal class NewAlbumCameraFlowCollector(private val activity: NewAlbumActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.currentFolder.collect(AlbumUiCollector(activity, 1))
    }
}
