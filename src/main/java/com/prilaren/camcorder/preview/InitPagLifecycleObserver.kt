/*
 * Plays the preview fragment's pag view when the observed lifecycle resumes and pauses it on
 * pause, so playback follows whether the page is in front.
 */
package com.prilaren.camcorder.preview

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class InitPagLifecycleObserver(
    private val fragment: CameraPreviewFragment,
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        fragment.binding.pag.play()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        fragment.binding.pag.pause()
    }

}
