/*
 * Runs a stored Runnable when an animation ends, after the adapter's own end handling.
 */
package com.prilaren.camcorder.camerakit.frag;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RunnableAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Runnable action;

    public RunnableAnimatorListener(int kind, Runnable action) {
        super();
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Kind 0, which GalleryIconRotationListener uses, runs the action directly; any other kind
        // runs it only when it is not null.
        if (kind == 0) {
            super.onAnimationEnd(animation);
            action.run();
            return;
        }

        super.onAnimationEnd(animation);
        if (action != null) action.run();
    }
}
