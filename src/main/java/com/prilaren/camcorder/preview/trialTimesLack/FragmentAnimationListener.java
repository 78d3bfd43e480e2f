/*
 * Drives the bottom area of a trial fragment from animation callbacks, with the phase given at
 * construction choosing the behaviour. Phase 0 hides the bottom area when the animation ends and
 * then navigates back. Phase 1 shows the bottom area as the animation starts. Any other phase, or
 * a callback that does not match the phase, falls through to the adapter's default handling.
 */
package com.prilaren.camcorder.preview.trialTimesLack;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.google.common.primitives.h_2;

public final class FragmentAnimationListener extends AnimatorListenerAdapter {
    public final int phase;
    public final BaseTrialTimesLackFragment fragment;

    public FragmentAnimationListener(BaseTrialTimesLackFragment fragment, int phase) {
        this.phase = phase;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (phase) {
            case 0:
                h_2.g(animator, "animation");
                super.onAnimationEnd(animator);
                BaseTrialTimesLackFragment fragment = this.fragment;
                fragment.getBinding().clBottomArea.setVisibility(View.INVISIBLE);
                // Skips navigateUp once the fragment is no longer added, so the controller lookup
                // never runs for a fragment that has left its host.
                if (fragment.isAdded()) {
                    FragmentKt.findNavController(fragment).navigateUp();
                }

                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (phase) {
            case 1:
                h_2.g(animator, "animation");
                fragment.getBinding().clBottomArea.setVisibility(View.VISIBLE);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
