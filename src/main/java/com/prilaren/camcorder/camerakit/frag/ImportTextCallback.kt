/*
 * Passes each string it receives, unchanged, to the camera view model's removeMediaPath as the
 * media path to remove.
 */
package com.prilaren.camcorder.camerakit.frag

class ImportTextCallback(private val fragment: ImportPhotoCameraFragment) : app.lifecycle.LifecycleHook<String> {
    override fun invoke(text: String) {
        fragment.cameraVM.removeMediaPath(text)
    }
}
