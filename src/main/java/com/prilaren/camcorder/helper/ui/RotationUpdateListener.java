/*
 * Rotates every view in the controller's views list on each animator frame, first storing the
 * angle in the controller's viewRotation.
 */
package com.prilaren.camcorder.helper.ui;

import android.animation.ValueAnimator;
import android.support.v4.media.e_2;
import android.view.View;

public final class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final OrientationController controller;
    public final int startRotation;
    public final float targetRotation;

    public RotationUpdateListener(final float targetRotation, final int startRotation, final OrientationController controller) {
        this.controller = controller;
        this.startRotation = startRotation;
        this.targetRotation = targetRotation;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        OrientationController controller = this.controller;
        final float start = this.startRotation;
        // Keeping the angle on the controller lets addRotatedViews give views added mid-animation
        // the same rotation.
        controller.viewRotation = e_2.b(this.targetRotation, start, (Float)valueAnimator.getAnimatedValue(), start);
        for (final View next : controller.views) {

            next.setRotation(controller.viewRotation);
        }
    }
}
