/*
 * Forwards animator start and end events to two optional runnables, skipping them once the
 * fragment's activity is gone. Cancel and repeat only pass the animator to h_2.g. The mode field
 * picks a switch branch, but both branches of each callback do the same work, so listeners with
 * any mode behave alike.
 */
package com.prilaren.camcorder.camerakit.frag;

import android.animation.Animator;

import com.google.common.primitives.h_2;

public final class CameraAnimatorListener implements Animator.AnimatorListener {
    /**
     * Stored only for branch selection; no value changes behaviour here.
     */
    public final int mode;
    public final CommonCameraFragment fragment;
    public final Runnable startAction;
    public final Runnable endAction;
    public CameraAnimatorListener(CommonCameraFragment cameraFragment, Runnable runnable, Runnable runnable2, int listenerMode) {
        mode = listenerMode;
        fragment = cameraFragment;
        startAction = runnable;
        endAction = runnable2;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int mode_ = mode;
        Runnable startAction_ = startAction;
        // Held as CameraFragment, which CommonCameraFragment must extend for this assignment to
        // compile; isActivityGone is reached through that type.
        CameraFragment fragment_ = fragment;
        switch (mode_) {
            case 0:
                h_2.g(animator, "animation");
                // A null startAction is allowed and simply skipped.
                if (!fragment_.isActivityGone() && startAction_ != null) {
                    startAction_.run();
                }

                break;
            default:
                h_2.g(animator, "animation");
                if (!fragment_.isActivityGone() && startAction_ != null) {
                    startAction_.run();
                }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int mode_ = mode;
        Runnable endAction_ = endAction;
        CameraFragment fragment_ = fragment;
        switch (mode_) {
            case 0:
                h_2.g(animator, "animation");
                // Checked at end time, so if the activity left during the animation, endAction is
                // not run.
                if (!fragment_.isActivityGone() && endAction_ != null) {
                    endAction_.run();
                }

                break;
            default:
                h_2.g(animator, "animation");
                if (!fragment_.isActivityGone() && endAction_ != null) {
                    endAction_.run();
                }
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // No runnable runs on cancel; with a standard Android animator, which follows a cancel
        // with an end event, endAction can still run through onAnimationEnd.
        switch (mode) {
            case 0:
                h_2.g(animator, "animation");

                break;
            default:
                h_2.g(animator, "animation");
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (mode) {
            case 0:
                h_2.g(animator, "animation");

                break;
            default:
                h_2.g(animator, "animation");
        }
    }
}
