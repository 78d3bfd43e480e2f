/*
 * Passes the width and height it receives, unchanged and in that order, to the camera view model's
 * moveMedia.
 */
package com.prilaren.camcorder.camerakit.frag

class ImportSizeChangeCallback(private val fragment: ImportPhotoCameraFragment) : app.function.BiCallback {
    override fun invoke(w: Int, h: Int) {
        fragment.cameraVM.moveMedia(w, h)
    }
}
