/*
 * Suspends while collecting the view model's mediaSelectEventsFlow into an AlbumUiCollector built
 * with 4.
 */
package com.prilaren.camcorder.activity

@Suppress("INAPPLICABLE_JVM_NAME")
internal class NewAlbumFlowCollector(private val activity:NewAlbumActivity) {

    @JvmName("invoke1")
    operator suspend fun invoke(){
        activity.viewModel.mediaSelectEventsFlow.collect(AlbumUiCollector(activity, 4))
    }
}
