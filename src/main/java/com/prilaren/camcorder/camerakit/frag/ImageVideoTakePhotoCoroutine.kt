/*
 * Turns a shutter press into a saved project in a fixed order: flash on, then a callback-based
 * capture, then video capture stopped, then the frame rendered through GlRenderer. The frame is
 * then saved on IO while the main thread shows a loading dialog and waits. Callback results reach
 * the coroutine by resuming suspended continuations.
 */
package com.prilaren.camcorder.camerakit.frag

import android.graphics.Bitmap
import com.prilaren.camcorder.gl.GlRenderer
import com.prilaren.camcorder.gl.execute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class ImageVideoTakePhotoCoroutine(private val fragment: ImageVideoCameraFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main.immediate) {
            fragment.showFrontFlashlight()
        }
        val photoBmp = suspendCancellableCoroutine<Bitmap?> {
            val consumer = PhotoResultConsumer(it)
            fragment.cameraView?.takePhotoForBitmapNew(consumer)
        }
        // A null bitmap means the capture failed, so the screen is restored and nothing is
        // rendered or saved.
        if (photoBmp == null) {
            // 拍照失败，恢复界面状态
            withContext(Dispatchers.Main.immediate) {
                fragment.handleRecordedProject(null)
                fragment.restoreBrightness()
                fragment.stopVideoCapture()
            }
            return
        }
        withContext(Dispatchers.Main.immediate) {
            fragment.stopVideoCapture()
        }

        // Suspends until FrameRenderLambda resumes cont from the GlRenderer thread.
        val newBmp = suspendCancellableCoroutine<Bitmap> { cont ->
            GlRenderer(null).execute(FrameRenderLambda(fragment, photoBmp, cont))
        }

        // The save starts as a child of the given scope before the switch to Main, so it runs
        // while the dialog appears and is cancelled with that scope.
        val job = scope.async(Dispatchers.IO) {
            ImageVideoProjectSaver(fragment, newBmp).save()
        }

        withContext(Dispatchers.Main) {
            fragment.showLoadingDialog()
            // Stays suspended until the saved project is applied.
            ProjectLoadCoroutine(fragment, job)(this)
        }
    }
}
