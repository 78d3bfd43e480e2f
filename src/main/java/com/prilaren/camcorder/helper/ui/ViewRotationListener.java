/*
 * Moves one of two groups on each animator frame. Mode 0 sets rotation and translation directly on
 * each rotatable view. Any other mode hands the fraction to each registered
 * ViewTransitionAnimator, which applies its own interpolator and also sets alpha.
 */
package com.prilaren.camcorder.helper.ui;

import android.animation.ValueAnimator;
import android.support.v4.media.e_2;
import android.view.View;

import java.util.Iterator;

public final class ViewRotationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final OrientationController controller;

    public ViewRotationListener(final OrientationController controller, final int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final float floatValue = (Float)valueAnimator.getAnimatedValue();
        if (this.mode != 0) {
            // any mode other than 0 drives the registered animations
            final Iterator<ViewTransitionAnimator> animations = this.controller.animations.iterator();
            while (animations.hasNext()) {
                animations.next().applyProgress(floatValue);
            }
            return;
        }
        final Iterator<RotatableView> iterator = this.controller.rotatableViews.iterator();
        while (iterator.hasNext()) {
            final RotatableView rotatableView = iterator.next();
            final ViewState startState = rotatableView.startState;

            // A view whose start or end state is not set is skipped and left where it is.
            if (startState == null) {
                continue;
            }
            final ViewState endState = rotatableView.endState;

            if (endState == null) {
                continue;
            }

            final float rotation = startState.rotation;
            float b = e_2.b(endState.rotation, rotation, floatValue, rotation);
            final View view = rotatableView.view;
            view.setRotation(b);
            float translationX = rotatableView.startState.translationX;
            // Translation is linear in the raw fraction with no interpolator: start 0, end 100 and
            // fraction 0.25 give 25.
            view.setTranslationX(floatValue * (rotatableView.endState.translationX - translationX) + translationX);
            float translationY = rotatableView.startState.translationY;
            view.setTranslationY(floatValue * (rotatableView.endState.translationY - translationY) + translationY);
        }
    }
}
