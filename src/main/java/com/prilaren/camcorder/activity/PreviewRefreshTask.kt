/*
 * After three seconds, shows the cancel button of the edit loading view.
 */
package com.prilaren.camcorder.activity

import android.view.View
import kotlinx.coroutines.delay

suspend fun AlbumActivity.previewRefreshTask() {
    delay(3000L)
    this.binding.tvEditLoadingCancel.visibility = View.VISIBLE
}
