/*
 * Collects the media load events flow into an AlbumUiCollector built with this activity and 3,
 * suspending until collection ends or is cancelled.
 */
package com.prilaren.camcorder.activity

import kotlinx.coroutines.CoroutineScope

internal class NewAlbumSelectedFrameFlowCollector(private val activity: NewAlbumActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.mediaLoadEventsFlow.collect(AlbumUiCollector(activity, 3))
    }
}
