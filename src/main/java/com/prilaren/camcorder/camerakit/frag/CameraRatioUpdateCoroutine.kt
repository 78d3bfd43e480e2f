/*
 * Suspend body that runs a ratio change. It stores the item's w and h in CameraFragment statics,
 * sets the ratio button icon and freezes the current preview frame into ivRatioCover. It then
 * computes a target box inside the frame and animates the cover from finderFrame's size to that
 * box over 300 ms. The animation uses a CameraPreviewSizeAnimator and two RatioAnimatorListener2
 * instances.
 */
package com.prilaren.camcorder.camerakit.frag

import android.animation.ValueAnimator
import android.graphics.Rect
import com.google.android.gms.internal.ads.yy
import com.google.android.gms.internal.measurement.d5_2
import com.prilaren.camcorder.camerakit.view.captureFrame
import com.prilaren.camcorder.model.camera.CameraRatioItem
import com.prilaren.utils.ScreenUtils
import kotlinx.coroutines.CoroutineScope

class CameraRatioUpdateCoroutine(
    private val item: CameraRatioItem,
    private val fragment: CommonCameraFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CameraFragment.retryLimit = item.w
        CameraFragment.maxBurstCount = item.h
        // The flag selects between the entry's horizontal and normal button image.
        if (CameraFragment.flashTorchEnabled) {
            fragment.viewBinding.btnRatio.setImageResource(fragment.ratioItems[fragment.lastRatioIndex].horizontalBtnResId)
        } else {
            fragment.viewBinding.btnRatio.setImageResource(fragment.ratioItems[fragment.lastRatioIndex].btnResId)
        }
        // When cameraView or its textureView is null, thumbBitmap is null and the cover is set
        // with no image.
        val thumbBitmap = fragment.cameraView?.textureView?.captureFrame()
        fragment.viewBinding.ivRatioCover.setImageBitmap(thumbBitmap)

        val cameraRatioItem = fragment.ratioItems[fragment.lastRatioIndex]
        // The ratio comes from ratioItems[lastRatioIndex], not from item; e.g. w 9 and h 16 give
        // exactly 0.5625, while 3 and 4 give 0.75.
        val targetAspectRatio = cameraRatioItem.w.toDouble() / cameraRatioItem.h.toDouble()

        val viewWidthScale = ScreenUtils.getWidthScale()
        val panelPadding = yy.a(7, viewWidthScale)
        // a 9:16 preview uses the side padding at the bottom as well
        val bottomPadding =
            if (targetAspectRatio == 0.5625)
                panelPadding
            else
                yy.a(42, viewWidthScale)
        // E.g. a 1080×1920 frame with padding 20 and bottom padding 120 leaves 1040 wide and 1920
        // − 20 − 120 = 1780 high.
        val maxWidth =
            fragment.viewBinding.frame.width - 2 * panelPadding
        val maxHeight =
            fragment.viewBinding.frame.height - panelPadding - bottomPadding
        val resultRect = Rect()
        // d5_2.c fills resultRect from the bounds and the ratio; only its width and height are
        // used below.
        d5_2.c(resultRect, maxWidth, maxHeight, targetAspectRatio)

        // The start size is read from finderFrame, not from ivRatioCover, so the cover takes the
        // finder's size on the first frame.
        val currentWidth = fragment.viewBinding.finderFrame.width
        val currentHeight = fragment.viewBinding.finderFrame.height

        val targetWidth = resultRect.width()
        val targetHeight = resultRect.height()

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener(
            CameraPreviewSizeAnimator(
                fragment, targetWidth, currentWidth, targetHeight, currentHeight, panelPadding, bottomPadding
            )
        )
        // Both listeners get the same item and are added in this order, with codes 1 and 0.
        animator.addListener(RatioAnimatorListener2(fragment, item, 1))
        animator.addListener(RatioAnimatorListener2(fragment, item, 0))
        animator.duration = 300
        animator.start()

    }

}
