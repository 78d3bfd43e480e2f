package com.airbnb.lottie;

import android.animation.ValueAnimator;

/**
 * Animation update listeners of several screens, told apart by kind (the capture flash, the
 * ratio panel, the shakes of the agreement hints). Each case moves views of its owning screen.
 */
public final class o_2 implements ValueAnimator.AnimatorUpdateListener {
    private final Object owner;
    private final int kind;

    public o_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        throw new IllegalStateException("no update case for kind " + kind);
    }
}
