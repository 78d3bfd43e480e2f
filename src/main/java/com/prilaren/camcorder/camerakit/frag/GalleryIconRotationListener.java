/*
 * A Glide listener for the gallery button's thumbnail that can wiggle the button once the image
 * arrives and then runs the onReady callback. Failed loads, loads that are not animated and stale
 * loads run onReady directly. A current animated load either runs onReady at once while a UI
 * rotation is running, or plays a 700 ms wiggle whose listener receives onReady. Every method
 * returns false, which leaves Glide to deliver the resource or the error to its target as usual.
 */
package com.prilaren.camcorder.camerakit.frag;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GalleryIconRotationListener implements RequestListener<Drawable> {
    public final Runnable onReady;
    public final boolean animate;
    public final int expectedIndex;
    public final CameraFragment fragment;

    public GalleryIconRotationListener(
            CameraFragmentRunnable onReady,
            boolean animate,
            int expectedIndex,
            CameraFragment fragment
    ) {
        this.onReady = onReady;
        this.animate = animate;
        this.expectedIndex = expectedIndex;
        this.fragment = fragment;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        CameraFragment fragment;

        // A load whose expectedIndex no longer matches the fragment's project load sequence is
        // stale and skips the wiggle.
        if (animate && expectedIndex == (fragment = this.fragment).getProjectLoadSeq()) {

            ValueAnimator uiRotateAnimator = fragment.getUiRotateController().animator;
            if (uiRotateAnimator != null && uiRotateAnimator.isStarted()) {
                onReady.run();
                return false;
            }
            // If the activity is gone, neither the wiggle nor onReady runs on this path.
            if (!fragment.isActivityGone()) {
                View btnGallery = fragment.btnGallery;
                float currentRotation = btnGallery.getRotation();

                View btnGallery2 = fragment.btnGallery;

                // Wiggle the gallery button, then run onReady when it ends
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                        btnGallery2,
                        "rotation",
                        currentRotation + 0.0F,
                        currentRotation + -5.0F,
                        currentRotation + 0.0F,
                        currentRotation + 3.0F,
                        currentRotation + 0.0F,
                        currentRotation + -3.0F,
                        currentRotation + 0.0F
                );
                objectAnimator.setDuration(700L);
                objectAnimator.addListener(new RunnableAnimatorListener(0, onReady));
                objectAnimator.start();
                // Stored on the fragment so the running wiggle can be reached from there.
                fragment.rotateAnimator = objectAnimator;
            }
            return false;
        }
        onReady.run();
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        onReady.run();
        return false;
    }
}
