/*
 * Click handler for the unlocked-camera screen, chosen by mode. Every branch acts only when the
 * shared h object's z(500L) returns false. Mode 0 stops the fragment's two stored animators and
 * starts a 300 ms closing animation whose end listener hides the panel and navigates up. Every
 * other mode navigates straight to the empty fragment.
 */
package com.prilaren.camcorder.preview;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.util.ktx.NavControllerKt;

public final class CameraUnlockedClickListener implements View.OnClickListener {
    // 0 animates the screen closed, any other value navigates to the empty fragment.
    public final int mode;
    public final CameraUnlockedFragment fragment;

    public CameraUnlockedClickListener(CameraUnlockedFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        com.google.android.gms.internal.measurement.p0_2 dispatchers = com.google.android.gms.internal.measurement.p0_2.h;
        switch (mode) {
            case 0: {
                int index = com.prilaren.camcorder.activity.camera.CameraActivity.DEFAULT_FLAGS;
                // When z(500L) returns true, the click is dropped and nothing changes.
                if (!dispatchers.z(500L)) {
                    // Both stored animators are cancelled and cleared before the new one starts,
                    // so no two animators drive the same views.
                    ValueAnimator fadeAnimator = fragment.fadeAnimator;
                    if (fadeAnimator != null) {
                        fadeAnimator.cancel();
                    }
                    fragment.fadeAnimator = null;
                    ValueAnimator pendingAnimator = fragment.pendingAnimator;
                    if (pendingAnimator != null) {
                        pendingAnimator.cancel();
                    }
                    fragment.pendingAnimator = null;
                    // Runs from 0 to 1 over the 300 ms set below; CameraUnlockedAnimatorListener
                    // mode 1 receives each frame.
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                    animator.addUpdateListener((new CameraUnlockedAnimatorListener(fragment, 1)));
                    // Mode 0 end listener hides clBottomArea and calls navigateUp when the 300 ms
                    // are over.
                    animator.addListener(new CameraUnlockedAnimListener(fragment, 0));
                    animator.setDuration(300L);
                    animator.start();
                    // Kept in pendingAnimator so the next accepted click can cancel it.
                    fragment.pendingAnimator = animator;
                    break;
                }
                break;
            }
            default: {
                int index = com.prilaren.camcorder.activity.camera.CameraActivity.DEFAULT_FLAGS;
                if (!dispatchers.z(500L)) {
                    // Goes to the empty fragment through the action id in the navigation graph.
                    NavControllerKt.navigateByDirections(FragmentKt.findNavController(fragment),
                            new ActionOnlyNavDirections(R.id.action_cameraUnlockedFragment_to_emptyFragment));
                }
                break;
            }
        }
    }
}
