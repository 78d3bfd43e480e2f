package com.prilaren.camcorder.camerakit.frag

import android.graphics.Bitmap
import androidx.core.util.Consumer
import app.paths.StoragePaths
import com.google.android.gms.internal.play_billing.t0_2
import com.prilaren.camcorder.model.camera.PhotoResult
import com.prilaren.utils.ThreadUtil

/**
 * Saves a photo taken on the import camera into the slide pictures folder, makes it the capture
 * result and adds it to the picked media (ImportPhotoActionRunnable code 4, which shows the failure
 * toast when nothing was saved); then the count-down's completion runs.
 */
class ImportPhotoCaptureConsumer(
    private val fragment: ImportPhotoCameraFragment,
    private val onCaptureCompleted: Runnable?
) : Consumer<PhotoResult?> {
    override fun accept(result: PhotoResult?) {
        val path = StoragePaths.slidePicsDir + System.currentTimeMillis() + ".jpg"
        val saved = t0_2.F(result?.bitmap, path, Bitmap.CompressFormat.JPEG, 100)
        ThreadUtil.runOnMainThread {
            fragment.updateCaptureResult(if (saved) path else null)
            ImportPhotoActionRunnable(fragment, 4).run()
            onCaptureCompleted?.run()
        }
    }
}
