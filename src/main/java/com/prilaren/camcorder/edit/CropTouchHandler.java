/*
 * Turns touches on the crop view into crop changes. onTouchDown hit-tests four corner boxes around
 * the crop rect and then the rect itself, stores the chosen anchor and copies the rect into
 * startRect; the move and up calls that follow branch on that anchor. Corner drags edit the view's
 * crop rect in place, with aspect-locked deltas and bounds taken from startRect. Drags and pinches
 * on the picture or outside it go to the callback's transformCrop as negated offsets and a scale.
 * On release, corner gestures and, when a callback is set, picture gestures start a 300 ms
 * animation.
 */
package com.prilaren.camcorder.edit;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;

import com.android.billingclient.api.f0_2;
import com.google.android.gms.internal.measurement.m6_2;
import com.prilaren.camcorder.edit.fragment.CropGestureHandler;
import com.prilaren.camcorder.edit.fragment.EditCropFragment;
import com.prilaren.utils.AppMathUtils;
import gesture.PlaybackGestureBase;

public final class CropTouchHandler extends PlaybackGestureBase {
    public final EditCropView cropView;
    /**
     * Target of the current gesture, chosen in onTouchDown and read by every move and up call
     * until the next down.
     */
    public CropAnchor anchor = CropAnchor.NONE;
    /**
     * Crop rect at touch down; corner drags take their bounds from it, and onTouchUp compares the
     * final rect against it.
     */
    public final RectF startRect = new RectF();

    public CropTouchHandler(EditCropView cropView) {
        this.cropView = cropView;
    }

    @Override
    public void onTouchDown(MotionEvent event, float eventX, float eventY) {
        int x = f0_2.m(eventX);
        int y = f0_2.m(eventY);

        int handleSize = com.google.common.primitives.a_2.r(31);
        int handleHeight = com.google.common.primitives.a_2.r(29);
        int innerPadding = com.google.common.primitives.a_2.r(6);

        // The hit area is the crop rect widened by innerPadding on every side, so each corner box
        // reaches a little outside the crop rect.
        int left = f0_2.m(cropView.getCropRect().left) - innerPadding;
        int top = f0_2.m(cropView.getCropRect().top) - innerPadding;
        int right = f0_2.m(cropView.getCropRect().right) + innerPadding;
        int bottom = f0_2.m(cropView.getCropRect().bottom) + innerPadding;

        // Corner handles are checked first, then the crop area itself
        Rect rect = new Rect(left, top, left + handleSize, top + handleHeight);
        // When the rect is small enough for the boxes to overlap, the first matching corner wins,
        // in the order left-top, right-top, left-bottom, right-bottom.
        if (rect.contains(x, y)) {
            anchor = CropAnchor.LEFT_TOP;
        } else {
            rect = new Rect(right - handleSize, top, right, top + handleHeight);
            if (rect.contains(x, y)) {
                anchor = CropAnchor.RIGHT_TOP;
            } else {
                rect = new Rect(left, bottom - handleHeight, left + handleSize, bottom);
                if (rect.contains(x, y)) {
                    anchor = CropAnchor.LEFT_BOTTOM;
                } else {
                    rect = new Rect(right - handleSize, bottom - handleHeight, right, bottom);
                    if (rect.contains(x, y)) {
                        anchor = CropAnchor.RIGHT_BOTTOM;
                    } else if (cropView.getCropRect().contains(x, y)) {
                        anchor = CropAnchor.CENTER_PICTURE;
                    } else {
                        anchor = CropAnchor.NONE;
                    }
                }
            }
        }
        startRect.set(cropView.getCropRect());
    }

    @Override
    public void onTouchUp() {
        // The compareTo range counts every CropAnchor constant declared from LEFT_TOP through
        // RIGHT_BOTTOM as a corner, so it depends on the enum's declaration order.
        if (anchor.compareTo(CropAnchor.LEFT_TOP) >= 0 && anchor.compareTo(CropAnchor.RIGHT_BOTTOM) <= 0) {
            RectF dstRect = new RectF(cropView.getCropRect());
            EditCropCallback callback = cropView.getCallback();
            if (callback != null) {
                ((CropGestureHandler) callback).fragment.getEditVM().setEnabled(true);
            }
            // getCallback must return a CropGestureHandler or these casts throw. transformCrop
            // gets the width ratio and the centre shift: a start width of 400 and a final width of
            // 200 give scale 2, and a centre that moved from x 300 to 350 gives an x offset of 50.
            EditCropCallback transformCallback = cropView.getCallback();
            if (transformCallback != null) {
                ((CropGestureHandler) transformCallback).transformCrop(startRect.width() / dstRect.width(), dstRect.centerX() - startRect.centerX(), dstRect.centerY() - startRect.centerY());
            }

            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(300);
            animator.addUpdateListener(new CropRectAnimatorListener(dstRect, this, cropView, 0));
            animator.start();
        } else if (anchor == CropAnchor.CENTER_PICTURE || anchor == CropAnchor.NONE) {
            EditCropCallback callback = cropView.getCallback();
            if (callback != null) {
                EditCropFragment fragment = ((CropGestureHandler) callback).fragment;
                RectF targetRect = (RectF) fragment.getEditVM().getCropFlow().getValue();

                // Both sides are divided by the same ratio, which keeps the target's aspect around
                // its centre; a 0.5 by 0.25 target with a ratio of 0.5 becomes 1 by 0.5.
                float ratio = AppMathUtils.maxOf(targetRect.width(), targetRect.height());
                RectF rectF = new RectF(targetRect.centerX() - (targetRect.width() / ratio) / 2f,
                    targetRect.centerY() - (targetRect.height() / ratio) / 2f,
                    targetRect.centerX() + (targetRect.width() / ratio) / 2f,
                    targetRect.centerY() + (targetRect.height() / ratio) / 2f);
                // Keep the target rect inside the normalized bounds
                if (rectF.left < 0f) rectF.offset(-rectF.left, 0f);
                else if (rectF.right > 1f) rectF.offset(1f - rectF.right, 0f);
                // As on x above, each axis is shifted at most once: a rect centred at y 0.9 with
                // height 0.4 has bottom 1.1 and moves up by 0.1. A side longer than 1 only gets
                // its left or top edge pulled to 0.
                if (rectF.top < 0f) rectF.offset(0f, -rectF.top);
                else if (rectF.bottom > 1f) rectF.offset(0f, 1f - rectF.bottom);

                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setDuration(300);
                animator.addUpdateListener(new CropRectAnimatorListener(targetRect, rectF, fragment, 1));
                animator.start();
            }
        }
    }

    @Override
    public void onOnePointerMoved(float deltaX, float deltaY) {
        // The ratio value r locks the drag to the crop aspect: the larger axis is kept and the
        // other is derived from it. With r 2, dx 10 and dy 3, 10 > 6, so realDx is 10 and realDy
        // is 5; with dx 0 and dy 4, realDx is 8 and realDy is 4.
        boolean useDx = Math.abs(deltaX) > Math.abs(deltaY * cropView.getCurrRatio().getRatioValue());
        float realDx = useDx ? deltaX : cropView.getCurrRatio().getRatioValue() * deltaY;
        float realDy = useDx ? deltaX / cropView.getCurrRatio().getRatioValue() : deltaY;

        Log.e("TAG", "onOnePointerMoved: useDx = " + useDx + ", dx = " + deltaX + ", dy = " + deltaY + ", realDx = " + realDx + ", realDy = " + realDy);

        switch (anchor) {
            case LEFT_TOP:
                // Left-top adds both locked deltas unchanged. m6_2.e gets bounds from the start
                // edge to 80% of the start size inward: a start left of 100 and width of 500 give
                // 100 and 500.
                float newLeft = cropView.getCropRect().left + realDx;
                newLeft = m6_2.e(newLeft, startRect.left, startRect.left + startRect.width() * 0.8f);
                float newTop = cropView.getCropRect().top + realDy;
                newTop = m6_2.e(newTop, startRect.top, startRect.top + startRect.height() * 0.8f);
                cropView.getCropRect().set(newLeft, newTop, cropView.getCropRect().right, cropView.getCropRect().bottom);
                cropView.invalidate();
                break;
            case RIGHT_TOP:
                // The signs flip with useDx so the two edges move in opposite screen directions.
                // With useDx, dragging right moves the right edge right and the top edge up;
                // otherwise dragging down moves the top edge down and the right edge left.
                float newRight = cropView.getCropRect().right + realDx * (useDx ? 1 : -1);
                newRight = m6_2.e(newRight, startRect.right - startRect.width() * 0.8f, startRect.right);
                float newTop2 = cropView.getCropRect().top + realDy * (useDx ? -1 : 1);
                newTop2 = m6_2.e(newTop2, startRect.top, startRect.top + startRect.height() * 0.8f);
                cropView.getCropRect().set(cropView.getCropRect().left, newTop2, newRight, cropView.getCropRect().bottom);
                cropView.invalidate();
                break;
            case LEFT_BOTTOM:
                float newLeft2 = cropView.getCropRect().left + realDx * (useDx ? 1 : -1);
                newLeft2 = m6_2.e(newLeft2, startRect.left, startRect.left + startRect.width() * 0.8f);
                float newBottom = cropView.getCropRect().bottom + realDy * (useDx ? -1 : 1);
                newBottom = m6_2.e(newBottom, startRect.bottom - startRect.height() * 0.8f, startRect.bottom);
                cropView.getCropRect().set(newLeft2, cropView.getCropRect().top, cropView.getCropRect().right, newBottom);
                cropView.invalidate();
                break;
            case RIGHT_BOTTOM:
                float newRight2 = cropView.getCropRect().right + realDx;
                newRight2 = m6_2.e(newRight2, startRect.right - startRect.width() * 0.8f, startRect.right);
                float newBottom2 = cropView.getCropRect().bottom + realDy;
                newBottom2 = m6_2.e(newBottom2, startRect.bottom - startRect.height() * 0.8f, startRect.bottom);
                cropView.getCropRect().set(cropView.getCropRect().left, cropView.getCropRect().top, newRight2, newBottom2);
                cropView.invalidate();
                break;
            case CENTER_PICTURE:
            case NONE:
                // Picture and outside drags pan through the callback with scale 1 and negated
                // deltas; the view's crop rect is not edited here.
                EditCropCallback callback = cropView.getCallback();
                if (callback != null) {
                    ((CropGestureHandler) callback).transformCrop(1f, -deltaX, -deltaY);
                }
                break;
        }
    }

    @Override
    public void onTwoPointerMoved(float deltaX, float deltaY, float scale) {
        // Pinches apply only to the picture and outside anchors; during a corner drag the scale
        // and deltas are dropped.
        if (anchor == CropAnchor.CENTER_PICTURE || anchor == CropAnchor.NONE) {
            EditCropCallback callback = cropView.getCallback();
            if (callback != null) {
                ((CropGestureHandler) callback).transformCrop(scale, -deltaX, -deltaY);
            }
        }
    }
}
