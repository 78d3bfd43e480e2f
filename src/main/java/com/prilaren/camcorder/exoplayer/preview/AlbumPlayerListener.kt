/*
 * Player listener that runs the default error handling and then passes the error's text to
 * AppMathUtils.requireContent.
 */
package com.prilaren.camcorder.exoplayer.preview

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.prilaren.utils.AppMathUtils

class AlbumPlayerListener : Player.Listener {

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        AppMathUtils.requireContent("dev 2024/4/29", "onPlayerError: $error")
    }

}
