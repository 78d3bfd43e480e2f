/*
 * Collects the selected paths flow into an AlbumUiCollector built with this activity and 2,
 * suspending the launching coroutine while it runs.
 */
package com.prilaren.camcorder.activity

import kotlinx.coroutines.CoroutineScope

internal class NewAlbumFrameIdFlowCollector(private val activity: NewAlbumActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.selectedPathsFlow.collect(AlbumUiCollector(activity, 2))
    }
}
