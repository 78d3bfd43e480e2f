/*
 * Runs the album file refresh each time the activity reaches the resumed state.
 */
package com.prilaren.camcorder.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class AlbumFilesCollector(
    private val albumActivity: NewAlbumActivity,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle cancels the block when the activity drops below RESUMED and starts it
        // again on the next resume, suspending until the lifecycle is destroyed.
        albumActivity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            AlbumFileRefresher(albumActivity)(this)
        }
    }
}
