/*
 * Forwards each received path string to the view model's removeMediaPath.
 */
package com.prilaren.camcorder.camerakit.frag

internal class ImportPhotoStringHandler(
    private val fragment: ImportPhotoCameraFragment
) : app.lifecycle.LifecycleHook<String> {

    override fun invoke(param: String) {
        fragment.cameraVM.removeMediaPath(param)
    }

}
