/*
 * Holds the orientation state, views, animators and target lists that the update listeners in this
 * package read and write on each frame. orientationFor keeps the current orientation until a
 * rotation reading leaves a band around it. updateOrientation schedules a DeferredPreviewUpdate
 * after 300 ms whenever the resulting target changes. The add methods bring each new view or
 * animator to the current devicesOrientation or viewRotation before tracking it.
 */
package com.prilaren.camcorder.helper.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.prilaren.camcorder.exoplayer.preview.DeferredPreviewUpdate;
import com.prilaren.utils.ThreadUtil;

import java.util.LinkedList;

public final class OrientationController {
    public final LinkedList<View> views = new LinkedList<>();
    public final LinkedList<Object> firstPhaseTargets = new LinkedList<>();
    public final LinkedList<RotatableView> rotatableViews = new LinkedList<>();
    public final LinkedList<Object> secondPhaseTargets = new LinkedList<>();
    public final LinkedList<ViewTransitionAnimator> animations = new LinkedList<>();
    public final ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
    public int devicesOrientation = 0;
    public float viewRotation = 0.0f;
    public float progress;
    public int settledOrientation;
    public int targetOrientation;
    /**
     * Incremented for each scheduled preview update and passed along with it, so every scheduled
     * update carries a distinct number.
     */
    public int sequence = 0;

    /**
     * Shifts toRotation by a full turn when it lies more than 180° away from fromRotation,
     * so that turning between the two takes the shorter way.
     */
    public static int shortestAngle(final float fromRotation, final int toRotation) {
        int result = toRotation;
        // Example: from 350 to 10 the difference is 340, and since 10 < 350 the result is 370, a
        // 20° turn.
        if (Math.abs(fromRotation - toRotation) > 180.0f) {
            if (toRotation < fromRotation) {
                result = toRotation + 360;
            }
            else {
                result = toRotation - 360;
            }
        }
        return result;
    }

    public final int orientationFor(final float rotation) {
        // Bands below are keyed on the inverted device orientation: devicesOrientation 90 gives
        // tar 270, and 0 stays 0.
        final int tar = (360 - this.devicesOrientation) % 360;
        final int r = (int)rotation;
        // the orientation only changes once the rotation has left the current orientation's range
        boolean changed;
        // For tar 0, a reading of 50 stays at 0 even though the mapping below would give 90,
        // because the switch needs at least 65.
        if (tar == 0) {
            changed = r >= 65 && r <= 295;
        }
        else if (tar == 90) {
            changed = 25 >= r || r >= 200;
        }
        else if (tar == 270) {
            changed = 160 >= r || r >= 335;
        }
        else {
            // Any other tar, such as 180, has no band and is always remapped.
            changed = true;
        }
        int targetOrientation = tar;
        if (changed) {
            if (45 < r && r <= 180) {
                targetOrientation = 90;
            }
            else if (180 < r && r <= 315) {
                targetOrientation = 270;
            }
            else {
                targetOrientation = 0;
            }
        }
        return targetOrientation;
    }

    public final void updateOrientation(final float fromRotation) {
        // Applies the same (360 - x) % 360 step back, so a reading mapped to 90 yields 270 in
        // devicesOrientation terms.
        final int orientation = (360 - this.orientationFor(fromRotation)) % 360;
        // With targetOrientation at -1 the new value is compared with devicesOrientation,
        // otherwise with the pending target, so repeated readings for one orientation schedule
        // nothing more.
        if ((this.targetOrientation != -1 || devicesOrientation != orientation) && (this.targetOrientation == -1 || this.targetOrientation != orientation)) {
            this.targetOrientation = orientation;
            final int n = this.sequence + 1;
            this.sequence = n;
            ThreadUtil.runDelayed(300L, new DeferredPreviewUpdate(n, orientation, 1, this));
        }
    }

    public final void addAnimations(final ViewTransitionAnimator... array) {
        for (final ViewTransitionAnimator viewTransitionAnimator : array) {
            final int devicesOrientation = this.devicesOrientation;
            // Each animator gets the current orientation and full progress before it is tracked.
            viewTransitionAnimator.applyOrientation(devicesOrientation);
            viewTransitionAnimator.applyProgress(1.0f);
            this.animations.add(viewTransitionAnimator);
        }
    }

    public final void addRotatedViews(final View... array) {
        final LinkedList<View> views = this.views;
        for (final View view : array) {
            views.add(view);
            // New views take the shared rotation so they line up with views already turned.
            view.setRotation(this.viewRotation);
        }
    }

    public final void addRotatableViews(final View... array) {
        final LinkedList<RotatableView> rotatableViews = this.rotatableViews;
        for (final View view : array) {
            RotatableView rotatableView;
            // Views that are null, not attached to a window or without a View parent are dropped
            // without notice.
            if (view != null && view.isAttachedToWindow() && view.getParent() instanceof View) {
                rotatableView = new RotatableView(view);
            }
            else {
                rotatableView = null;
            }
            if (rotatableView != null) {
                rotatableViews.add(rotatableView);
            }
        }
    }
}
