/*
 * Runs one photo capture: it shows the waiting state, then suspends until PhotoResultConsumer
 * delivers the camera bitmap. A null bitmap restores the preview, brightness and video capture on
 * the main thread and ends the run. Otherwise the UI is refreshed, and takePhotoProjectUpdater
 * processes the bitmap on a GlRenderer thread and resumes with the result. That result is then
 * saved on IO.
 */
package com.prilaren.camcorder.camerakit.frag

import android.graphics.Bitmap
import com.prilaren.camcorder.gl.GlRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class ImageVideoTakePhotoCoroutine(private val fragment: ImageVideoCameraFragment) {

    suspend fun CoroutineScope.run() {
        withContext(Dispatchers.Main.immediate) {
            fragment.imageVideoStartWaiting()
        }
        val photoBmp = suspendCancellableCoroutine<Bitmap?> {
            val consumer = PhotoResultConsumer(it)
            fragment.cameraView?.takePhotoForBitmapNew(consumer)
        }
        if (photoBmp == null) {
            // 拍照失败，恢复界面状态
            withContext(Dispatchers.Main.immediate) {
                fragment.clearPreview(null)
                fragment.restoreBrightness()
                fragment.stopVideoCapture()
            }
            return
        }
        withContext(Dispatchers.Main.immediate) {
            fragment.imageVideoRefreshTaken()
        }

        val newBmp = suspendCancellableCoroutine<Bitmap> { cont ->
            GlRenderer(null).runOnThread {
                fragment.takePhotoProjectUpdater(photoBmp, cont)
            }
        }

        val job = async(Dispatchers.IO) {
            fragment.saveRenderedPreview(newBmp)
        }

        // Shows the loading dialog, then stays suspended until registerTakePhotoCompletion resumes
        // the continuation it receives along with the save job.
        withContext(Dispatchers.Main) {
            fragment.showLoadingDialog()
            suspendCancellableCoroutine<Unit> {
                fragment.registerTakePhotoCompletion(it, job)
            }
        }
    }
}
