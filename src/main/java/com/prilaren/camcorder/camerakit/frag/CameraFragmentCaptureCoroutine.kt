package com.prilaren.camcorder.camerakit.frag

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CameraFragmentCaptureCoroutine(private val fragment: CameraFragment) {

    suspend fun run() {
        // CameraThumbLoader runs on IO; both fields below receive the same bitmap.
        val img = withContext(Dispatchers.IO) {
            CameraThumbLoader(fragment).load()
        }

        fragment.btnCamera.setImageBitmap(img)
        fragment.lastFrameBitmap = img
    }
}
