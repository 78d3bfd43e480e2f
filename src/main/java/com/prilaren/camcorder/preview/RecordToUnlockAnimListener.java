/*
 * Animator callbacks for the record-to-unlock dialog, chosen by mode. Mode 0 is the end listener
 * of the closing animation: it hides slidePanel and navigates up if the fragment is still added.
 * Mode 1 shows slidePanel as its animation starts. Every other combination falls through to the
 * adapter's empty default.
 */
package com.prilaren.camcorder.preview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;

public final class RecordToUnlockAnimListener extends AnimatorListenerAdapter {
    // 0 hides the panel and navigates up when the animation ends; 1 shows the panel when it starts.
    public final int mode;
    public final BaseRecordToUnlockFragment fragment;

    public RecordToUnlockAnimListener(BaseRecordToUnlockFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                super.onAnimationEnd(animator);
                BaseRecordToUnlockFragment recordFragment = this.fragment;
                // Hidden first, so the panel stays invisible even when navigation is skipped.
                recordFragment.getBinding().slidePanel.setVisibility(View.INVISIBLE);
                // findNavController throws when the fragment is no longer attached, so navigation
                // happens only while it is added.
                if (recordFragment.isAdded()) {
                    FragmentKt.findNavController(recordFragment).navigateUp();
                }
                break;
            default:
            super.onAnimationEnd(animator);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (mode) {
            case 1:
                // Panel becomes visible at the first frame of the opening animation.
                this.fragment.getBinding().slidePanel.setVisibility(View.VISIBLE);
                break;
            default:
            super.onAnimationStart(animator);
        }
    }

}
