/*
 * Click handler that flips the view's play flag, then pauses the player or resumes playback.
 */
package com.prilaren.camcorder.exoplayer.preview

import android.view.View

class PlayPauseClickHandler(private val view: PreviewPlayerView) : (View) -> Unit {

    override fun invoke(p1: View) {
        view.internalPlaying = !view.internalPlaying
        // A pending seek makes it resume even after toggling off.
        if (!view.internalPlaying && !view.seekPending) {
            view.pausePlayer()
            return
        }
        view.resumePlayback()
    }
}
