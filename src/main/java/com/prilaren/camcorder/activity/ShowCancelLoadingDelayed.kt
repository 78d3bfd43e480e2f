/*
 * Waits three seconds, then shows the loading-cancel view; if the coroutine is cancelled during
 * the delay, the view stays hidden.
 */
package com.prilaren.camcorder.activity

import android.view.View
import kotlinx.coroutines.delay

internal class ShowCancelLoadingDelayed(private val albumActivity: AlbumActivity) {
    suspend fun invoke() {
        delay(3000)
        albumActivity.binding.tvEditLoadingCancel.visibility = View.VISIBLE
    }
}
