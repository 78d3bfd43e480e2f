/*
 * Updates an OrientationController from a running 0-to-1 animator in two halves. Below 0.5 the
 * fraction is doubled and passed with startValue to set the controller's progress. On the first
 * frame at or past 0.5, targetOrientation is recorded as the controller's settledOrientation, and
 * progress then restarts from the second half.
 */
package com.prilaren.camcorder.helper.ui;

import android.animation.ValueAnimator;
import android.support.v4.media.e_2;

import java.util.Iterator;
import java.util.LinkedList;

public final class HalfPhaseProgressListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Set once the midpoint has been crossed, so settledOrientation is written only on the first
     * frame at or past 0.5, not on every later frame.
     */
    public boolean switched;
    public final int mode;
    public final OrientationController controller;

    public final float startValue;

    public final int targetOrientation;

    public HalfPhaseProgressListener(final OrientationController controller, final float startValue, final int targetOrientation, final int mode) {
        this.mode = mode;
        this.controller = controller;
        this.startValue = startValue;
        this.targetOrientation = targetOrientation;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // mode 0 drives the first phase targets, any other mode the second phase ones
        final LinkedList<Object> targets = this.mode == 0 ? this.controller.firstPhaseTargets : this.controller.secondPhaseTargets;
        final float floatValue = (Float)valueAnimator.getAnimatedValue();
        if (floatValue < 0.5) {
            this.controller.progress = e_2.b(0.0f, this.startValue, floatValue * 2.0f, this.startValue);
            final Iterator<Object> iterator = targets.iterator();
            if (iterator.hasNext()) {
                e_2.z(iterator.next());
                throw null;
            }
            return;
        }
        // the orientation switches once the first half of the animation is over
        if (!this.switched) {
            final Iterator<Object> iterator2 = targets.iterator();
            if (iterator2.hasNext()) {
                e_2.z(iterator2.next());
                throw null;
            }
            this.controller.settledOrientation = this.targetOrientation;
            this.switched = true;
        }
        // Remaps the second half onto 0..1, so a fraction of 0.75 gives (0.75 - 0.5) * 2 = 0.5.
        this.controller.progress = (floatValue - 0.5f) * 2.0f * 1.0f + 0.0f;
        final Iterator<Object> iterator3 = targets.iterator();
        if (iterator3.hasNext()) {
            e_2.z(iterator3.next());
            throw null;
        }
    }
}
