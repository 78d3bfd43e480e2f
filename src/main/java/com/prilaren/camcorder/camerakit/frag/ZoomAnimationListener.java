/*
 * When a zoom animation is cancelled, applies a zoom level computed from how far the animation had
 * progressed, but only if the cancel comes within the first tenth of its duration. Time is
 * measured from the fragment's lastActionTime. Start, end and repeat do nothing.
 */
package com.prilaren.camcorder.camerakit.frag;

import android.animation.Animator;
import android.animation.ValueAnimator;

public final class ZoomAnimationListener implements Animator.AnimatorListener {
    public final float endValue;
    public final ValueAnimator animator;
    public final CommonCameraFragment fragment;
    public final float startValue;

    public ZoomAnimationListener(
            ValueAnimator animator,
            CommonCameraFragment fragment,
            float startValue,
            float endValue
    ) {
        this.animator = animator;
        this.fragment = fragment;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        long currentTimeMillis = System.currentTimeMillis();
        double elapsed = currentTimeMillis - fragment.lastActionTime;
        ValueAnimator valueAnimator = this.animator;
        // Only applies when cancelled early in the animation
        if (elapsed < valueAnimator.getDuration() * 0.1) {
            float interpolation = valueAnimator.getInterpolator()
                    .getInterpolation((float) (currentTimeMillis - fragment.lastActionTime) / valueAnimator.getDuration());
            // The computed value is stored in zoomScale and passed to setZoomLevel in the same
            // statement.
            fragment.setZoomLevel(
                    fragment.zoomScale = android.support.v4.media.e_2.b(endValue, startValue, interpolation, startValue));
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
