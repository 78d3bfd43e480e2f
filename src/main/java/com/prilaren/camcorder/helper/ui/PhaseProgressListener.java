/*
 * Sets the controller's progress on every animator frame from the whole animated fraction, unlike
 * the half-phase listener, which splits the run at 0.5.
 */
package com.prilaren.camcorder.helper.ui;

import android.animation.ValueAnimator;
import android.support.v4.media.e_2;

import java.util.Iterator;

public final class PhaseProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final OrientationController controller;
    public final float startValue;

    public PhaseProgressListener(final float startValue, final int mode, final OrientationController controller) {
        this.mode = mode;
        this.controller = controller;
        this.startValue = startValue;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // startValue is passed twice and 1.0 once, where the half-phase listener passes 0.0 for
        // its first half.
        this.controller.progress = e_2.b(1.0f, this.startValue, (Float)valueAnimator.getAnimatedValue(), this.startValue);
        // mode 0 drives the first phase targets, any other mode the second phase ones
        final Iterator<Object> iterator = (this.mode == 0 ? this.controller.firstPhaseTargets : this.controller.secondPhaseTargets).iterator();
        if (iterator.hasNext()) {
            e_2.z(iterator.next());
            throw null;
        }
    }
}
