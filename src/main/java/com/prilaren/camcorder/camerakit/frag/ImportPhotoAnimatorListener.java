/*
 * Shows or hides the ivMask view of an ImportPhotoCameraFragment in response to animator events,
 * and the mode chooses the one event each listener acts on. Mode 0 hides the mask when the
 * animation is canceled, mode 1 hides it when the animation ends, and any other mode makes it
 * visible when the animation starts. Every other pairing of event and mode only passes the
 * animator to h_2.g.
 */
package com.prilaren.camcorder.camerakit.frag;

import android.animation.Animator;
import android.view.View;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.databinding.FragmentImportPhotoCameraBinding;

public final class ImportPhotoAnimatorListener implements Animator.AnimatorListener {
    /**
     * Any value other than 0 or 1 selects the show-on-start behaviour.
     */
    public final int mode;
    public final ImportPhotoCameraFragment fragment;
    public ImportPhotoAnimatorListener(ImportPhotoCameraFragment importPhotoCameraFragment, int listenerMode) {
        mode = listenerMode;
        fragment = importPhotoCameraFragment;
    }


    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (mode) {
            case 0:
                h_2.g(animator, "animator");
                // The binding is read when the event fires, not at construction, so it is whatever
                // the fragment holds then; a null binding ends the branch through throw null.
                FragmentImportPhotoCameraBinding viewBinding = fragment.viewBinding;
                if (viewBinding == null) {
                    h_2.F("r");
                    throw null;
                }
                View imageView = viewBinding.ivMask;
                h_2.f(imageView, "ivMask");
                // Visibility 8 is GONE, so the mask also gives up its layout space.
                imageView.setVisibility(8);

            break;

            case 1:
                h_2.g(animator, "animator");

            break;

            default:
                h_2.g(animator, "animator");

        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Mode 0 does nothing here, so with mode 0 a normal finish leaves the mask as it was.
        switch (mode) {
            case 0:
                h_2.g(animator, "animator");

            break;

            case 1:
                h_2.g(animator, "animator");
                FragmentImportPhotoCameraBinding viewBinding = fragment.viewBinding;
                if (viewBinding == null) {
                    h_2.F("r");
                    throw null;
                }
                View view4 = viewBinding.ivMask;
                h_2.f(view4, "ivMask");
                view4.setVisibility(8);

            break;

            default:
                h_2.g(animator, "animator");

        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (mode) {
            case 0:
                h_2.g(animator, "animator");

            break;

            case 1:
                h_2.g(animator, "animator");

            break;

            default:
                h_2.g(animator, "animator");

        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0:
                h_2.g(animator, "animator");

            break;

            case 1:
                h_2.g(animator, "animator");

            break;

            default:
                h_2.g(animator, "animator");
                FragmentImportPhotoCameraBinding viewBinding = fragment.viewBinding;
                if (viewBinding == null) {
                    h_2.F("r");
                    throw null;
                }
                View view4 = viewBinding.ivMask;
                h_2.f(view4, "ivMask");
                // Visibility 0 is VISIBLE; only listeners in modes 0 and 1 hide the mask again.
                view4.setVisibility(0);

        }
    }
}
