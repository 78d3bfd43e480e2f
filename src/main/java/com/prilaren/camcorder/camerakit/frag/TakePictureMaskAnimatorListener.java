/*
 * Controls an ImageVideoCameraFragment's mask view around an animation. Kind 0 hides the mask when
 * the animation is cancelled, kind 1 hides it when the animation ends, and any other kind shows it
 * when the animation starts.
 */
package com.prilaren.camcorder.camerakit.frag;

import android.animation.Animator;
import android.view.View;

public final class TakePictureMaskAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    public final ImageVideoCameraFragment fragment;

    public TakePictureMaskAnimatorListener(ImageVideoCameraFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        if (kind == 0) {
            fragment.maskView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Animator.cancel also calls onAnimationEnd, so kind 1 hides the mask after a cancel as
        // well.
        if (kind == 1) {
            fragment.maskView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (kind == 0) {
            return;
        }
        if (kind == 1) {
            return;

        }
        fragment.maskView.setVisibility(View.VISIBLE);
    }
}
