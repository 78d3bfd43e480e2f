/*
 * Resumes the dialog adapter's player when the observed view resumes and pauses it on pause, so
 * preview playback follows that lifecycle.
 */
package com.prilaren.camcorder.halloween

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DialogLifecycleObserver(
    private val dialog: HalloweenDialog
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        dialog.adapter.player.play()
    }

    override fun onPause(owner: LifecycleOwner) {
        dialog.adapter.player.pause()
    }
}
