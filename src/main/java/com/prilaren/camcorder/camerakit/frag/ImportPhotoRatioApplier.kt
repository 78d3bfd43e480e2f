/*
 * Applies a chosen aspect ratio to the import camera screen. It stores the item's w and h in
 * CameraFragment's class-level fields and updates the ratio icon. It then covers the preview with
 * a snapshot of the current frame and animates the preview over 300 ms from its current size
 * toward a rect of the new ratio.
 */
package com.prilaren.camcorder.camerakit.frag

import android.animation.ValueAnimator
import android.graphics.Rect
import com.google.android.gms.internal.measurement.d5_2
import com.prilaren.camcorder.camerakit.view.captureFrame
import com.prilaren.camcorder.model.camera.CameraRatioItem
import com.prilaren.utils.ScreenUtils
import kotlinx.coroutines.CoroutineScope

internal class ImportPhotoRatioApplier(
    private val item: CameraRatioItem,
    private val fragment: ImportPhotoCameraFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // These are set through the class, not an instance, so any code reading them sees these
        // values.
        CameraFragment.retryLimit = item.w
        CameraFragment.maxBurstCount = item.h
        // The icon and the ratio come from ratioItems[ratioIndex], not from item, and this flag
        // picks the horizontal icon variant.
        if (CameraFragment.flashTorchEnabled) {
            fragment.viewBinding.ratioIcon.setImageResource(fragment.ratioItems[fragment.ratioIndex].horizontalBtnResId)
        } else {
            fragment.viewBinding.ratioIcon.setImageResource(fragment.ratioItems[fragment.ratioIndex].btnResId)
        }
        // If cameraView or its textureView is null, null is passed here.
        fragment.viewBinding.ivRatioCover.setImageBitmap(fragment.cameraView?.textureView?.captureFrame())
        val ratioItem = fragment.ratioItems[fragment.ratioIndex]
        val ratio = ratioItem.w.toDouble() / ratioItem.h
        ScreenUtils.getWidthScale()
        val baseWidth = fragment.viewBinding.frame.width
        val baseHeight = fragment.viewBinding.frame.height
        // Fits a rect of the selected ratio into the preview frame.
        val newWH = Rect().apply {
            d5_2.c(this, baseWidth, baseHeight, ratio)
        }
        val previewContainerWidth = fragment.finderFrame.width
        val previewContainerHeight = fragment.finderFrame.height
        val newWidth = newWH.width()
        val newHeight = newWH.height()
        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(
                ImportPreviewSizeAnimator(
                    fragment, newWidth, previewContainerWidth,
                    newHeight, previewContainerHeight
                )
            )
            // Listeners run in the order added, so mode 1 is notified before mode 0 for each
            // event.
            addListener((RatioAnimatorListener(fragment, item, 1)))
            addListener((RatioAnimatorListener(fragment, item, 0)))
            duration = 300
            start()
        }
    }
}
