/*
 * A shared animator listener whose kind selects both the target type and the work to do. Kind 0
 * records a CommonCameraFragment's lastActionTime, kind 1 passes an IntroNavigationCoroutine to
 * i0_2.u, kind 2 repeats a rating dialog's shake, and kind 3 resumes an update dialog's player.
 * Any other kind drives a ViewPager2 fake drag between the start and the end of the animation.
 * Cancel and repeat do nothing.
 */
package com.prilaren.camcorder.camerakit.frag;

import android.animation.Animator;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.common.Player;
import androidx.viewpager2.widget.ViewPager2;

import com.prilaren.camcorder.dialog.RateStarDialog;
import com.prilaren.camcorder.dialog.RateStarShakeCoroutineKt;
import com.prilaren.camcorder.update.photo_mode.PhotoModeUpdateDialog;

public final class SwitchAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    public final Object target;

    public SwitchAnimatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (kind == 0) {
            ((CommonCameraFragment) target).lastActionTime = System.currentTimeMillis();
            return;


        }
        if (kind == 1) {
            IntroFragment fragment = ((IntroFragment) target);
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            // Uses the scope of the fragment's view lifecycle rather than the fragment's own
            // lifecycle.
            kotlinx.coroutines.i0_2.u(
                    LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner),
                    null,
                    null,
                    new IntroNavigationCoroutine(fragment), 3
            );


            return;
        }

        if (kind == 2) {
            RateStarDialog dialog = (RateStarDialog) target;
            // Counts finished shakes. Starting from 0, the first and second ends each start
            // another shake and the third end stops, so the content shakes three times.
            dialog.pendingRating++;
            if (dialog.pendingRating < 3) {
                kotlinx.coroutines.i0_2.u(
                        LifecycleOwnerKt.getLifecycleScope(dialog),
                        null,
                        null,
                        (kotlin.jvm.functions.Function2) (scope, continuation) -> RateStarShakeCoroutineKt.shakeContent(dialog, (kotlin.coroutines.Continuation) continuation), 3
                );
            } else {
                // A rating made during the shakes keeps its stars selected, and the dialog's
                // animator reference is cleared either way.
                if (!dialog.hasRated) {
                    for (View starView : dialog.starViews) {
                        starView.setSelected(false);
                    }
                }
                dialog.animator = null;
            }
        } else if (kind == 3) {
            Player player = ((PhotoModeUpdateDialog) target).getPlayer();
            if (player != null) player.play();


        } else {
            ((ViewPager2) target).endFakeDrag();

        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Kinds 0 to 3 need nothing at start. Only the ViewPager2 kind begins a fake drag here,
        // and onAnimationEnd ends it.
        if (kind == 0 || kind == 1 || kind == 2 || kind == 3) {
            return;
        }

        ((ViewPager2) target).beginFakeDrag();
    }
}
