/*
 * Turns a CameraX in-memory capture into a PhotoResult for the consumer. The frame is converted to
 * bytes and decoded, its angle is corrected (and recomputed on one back camera), front-camera
 * shots are mirrored back, and the bitmap is cropped to the preview's aspect ratio. Every failure
 * reports null.
 */
package com.prilaren.camcorder.camerakit.view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Build
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.core.util.Consumer
import com.google.common.primitives.a_2
import com.prilaren.camcorder.model.camera.PhotoResult
import flip.FlipType
import kotlin.math.abs
import kotlin.math.max
import v4.ImageConvertException
import v4.ImageProxyConverter

class TakePhotoForBitmapCallback(private val callback: Consumer<PhotoResult?>, private val host: CameraView, private val rotation: Int)
    : ImageCapture.OnImageCapturedCallback()
{
    override fun onCaptureSuccess(image: ImageProxy) {
        var bits: ByteArray? = null
        var w = 1
        var h = 1

        try {
            w = image.width
            h = image.height
            bits = ImageProxyConverter.toByteArray(image)
        } catch (e: ImageConvertException) {
            e.printStackTrace()
        }

        // The proxy is closed before decoding, so it is also released on the early-return path.
        image.close()

        if (bits == null) {
            callback.accept(null)
            return
        }

        // decodeByteArray yields null for undecodable bytes, which skips rotation and cropping and
        // ends as a null result.
        var bitmap: Bitmap? = BitmapFactory.decodeByteArray(bits, 0, bits.size, null)
        var angle = image.imageInfo.rotationDegrees

        // 华为 INE-AL00 的后置摄像头比较特殊，拍照返回的rotation需要重新计算
        val targetModel = "INE-AL00"
        val targetBrand = "HUAWEI"
        val isHuaweiIneAl00 = targetModel.equals(Build.MODEL, ignoreCase = true)
                && targetBrand.equals(Build.MANUFACTURER, ignoreCase = true)
        // For non-square photos the angle gains 90° on a mismatch: 4000×3000 (rr 0.33),
        // previewHeight 1920 over previewWidth 1080 (pp 0.78), rotation 0 and angle 90 give
        // differing parities and rr·pp > 0, so the angle becomes 180.
        if (isHuaweiIneAl00) {
            if (host.cameraSettings.selector == CameraSelector.DEFAULT_BACK_CAMERA) {
                val ww = w * 1.0f / h
                val rr = ww - 1.0f
                // Photos within 1% of square keep their reported angle.
                if (abs(rr) > 0.01f) {
                    val rotateRight = rotation % 360 == 0 || rotation % 360 == 180
                    val photoRotateRight = angle % 360 == 0 || angle % 360 == 180
                    val previewRatio = host.cameraSettings.previewHeight * 1.0f / host.cameraSettings.previewWidth
                    val pp = previewRatio - 1.0f
                    if (rotateRight != photoRotateRight) {
                        if (rr * pp > 0f) angle = (angle + 90) % 360
                    } else {
                        if (rr * pp < 0f) angle = (angle + 90) % 360
                    }
                }
            }
        }

        // Front-camera shots get a horizontal flip; nothing is transformed only when the angle is
        // 0 on another camera.
        val verticalFlip = host.cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA
        val needRotate = angle != 0 || verticalFlip
        if (needRotate) {
            // 还原 翻转
            val flipType = if (verticalFlip) FlipType.HORIZONTAL else FlipType.NONE

            if (bitmap != null && bitmap.width > 0 && bitmap.height > 0) {
                val matrix = Matrix()
                // postRotate and then postScale mirror after rotating, so the flip acts on the
                // rotated image's horizontal axis.
                if (angle % 360 != 0) matrix.postRotate(angle.toFloat())
                when(flipType) {
                    FlipType.HORIZONTAL -> matrix.postScale(-1f, 1f) // HORIZONTAL 水平翻转
                    FlipType.VERTICAL -> matrix.postScale(1f, -1f) // VERTICAL 垂直翻转
                    FlipType.HORIZONTAL_VERTICAL -> matrix.postScale(-1f, -1f) // 水平和垂直
                    else -> {
                    }
                }

                var finalBitmap: Bitmap?
                try {
                    finalBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                } catch (ex: OutOfMemoryError) {
                    // If the transformed copy can't be allocated, the untransformed bitmap is kept
                    // instead of failing the capture.
                    System.gc()
                    finalBitmap = null
                }

                if (finalBitmap == null) finalBitmap = bitmap
                // The source is recycled only when createBitmap returned a new bitmap, since it
                // may hand back the same instance.
                if (bitmap != finalBitmap) bitmap.recycle()

                bitmap = finalBitmap
            }
        }

        val previewRatio = host.cameraSettings.previewHeight.toFloat() / host.cameraSettings.previewWidth.toFloat()
        // The target ratio is previewHeight/previewWidth, inverted for rotation 90 or 270; for
        // example, 1920/1080 = 1.78 becomes 0.5625.
        val realRatio = if (rotation % 180 != 0) 1 / previewRatio else previewRatio

        if (bitmap != null) {
            val srcRect = RectF()
            val srcWidth = bitmap.width.toFloat()
            val srcHeight = bitmap.height.toFloat()
            val dstRatio = realRatio

            // A zero-sized bitmap or a NaN or non-positive ratio falls back to the whole bitmap.
            val cropAble = srcWidth > 0 && srcHeight > 0 && !dstRatio.isNaN() && dstRatio > 0
            if (!cropAble) {
                srcRect.set(0f, 0f, max(srcWidth, 0f), max(srcHeight, 0f))
            } else {
                // A target narrower than the bitmap keeps the full height and cuts the sides; a
                // wider one keeps the full width and cuts top and bottom.
                if (dstRatio < srcWidth * 1.0 / srcHeight) {
                    srcRect.top = 0f
                    srcRect.bottom = srcHeight
                    // For example, 4000×3000 with ratio 0.5625 keeps height 3000 and width 1687.5,
                    // with left = (4000−1687.5)/2 = 1156.25.
                    srcRect.left = ((srcWidth - srcRect.height() * dstRatio) / 2).toFloat()
                    srcRect.right = srcRect.left + (srcRect.height() * dstRatio).toFloat()
                } else {
                    srcRect.left = 0f
                    srcRect.right = srcWidth
                    srcRect.top = ((srcHeight - srcRect.width() / dstRatio) / 2).toFloat()
                    // For example, 3000×4000 with ratio 1.0 keeps width 3000 and height 3000, with
                    // top = (4000−3000)/2 = 500.
                    srcRect.bottom = srcRect.top + (srcRect.width() / dstRatio).toFloat()
                }
            }

            bitmap = a_2.k(bitmap, srcRect.left.toInt(), srcRect.top.toInt(), srcRect.width().toInt(), srcRect.height().toInt())
        }

        // A bitmap recycled along the way is reported as null instead of being passed on.
        if (bitmap == null || bitmap.isRecycled) {
            callback.accept(null)
        } else {
            callback.accept(PhotoResult(bitmap, rotation))
        }
    }

    override fun onError(exception: ImageCaptureException) {
        super.onError(exception)
        exception.printStackTrace()
        // Capture errors reach the consumer as null, the same signal as a failed conversion.
        callback.accept(null)
    }
}
