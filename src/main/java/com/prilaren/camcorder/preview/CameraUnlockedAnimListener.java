/*
 * Animator callbacks for the unlocked-camera screen, chosen by mode. Mode 0 is attached as the
 * listener of a closing animation: when it ends it hides clBottomArea and leaves the screen. Mode
 * 1 makes the panel visible as its animation starts. With any other mode, or for the other
 * callback of a mode, the adapter's default runs.
 */
package com.prilaren.camcorder.preview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.prilaren.camcorder.databinding.FragmentCameraUnlockedBinding;

public final class CameraUnlockedAnimListener extends AnimatorListenerAdapter {
    // 0 hides the panel and navigates up when the animation ends; 1 shows the panel when it starts.
    public final int mode;
    public final CameraUnlockedFragment fragment;

    public CameraUnlockedAnimListener(CameraUnlockedFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                super.onAnimationEnd(animator);
                CameraUnlockedFragment unlockedFragment = this.fragment;
                FragmentCameraUnlockedBinding binding = unlockedFragment.binding;
                // INVISIBLE rather than GONE keeps the panel's layout space, so nothing else
                // shifts during the frame before navigation.
                binding.clBottomArea.setVisibility(View.INVISIBLE);
                // Pops this fragment off the back stack once the fade-out finishes.
                FragmentKt.findNavController(unlockedFragment).navigateUp();
                break;
            // Mode 1 does nothing special at the end of its animation.
            default:
                super.onAnimationEnd(animator);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (mode) {
            case 1:
                FragmentCameraUnlockedBinding binding = this.fragment.binding;
                // Shown at the start so the panel is visible from the animation's first frame.
                binding.clBottomArea.setVisibility(View.VISIBLE);
                break;
            default:
                super.onAnimationStart(animator);
        }
    }
}
