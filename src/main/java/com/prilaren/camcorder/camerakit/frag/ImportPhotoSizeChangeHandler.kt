package com.prilaren.camcorder.camerakit.frag

internal class ImportPhotoSizeChangeHandler(
    private val fragment: ImportPhotoCameraFragment
) : app.function.BiCallback {

    override fun invoke(p1: Int, p2: Int) {
        // Passes both ints, in order, unchanged to the view model's moveMedia.
        fragment.cameraVM.moveMedia(p1, p2)
    }

}
