package com.prilaren.camcorder.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the root ConstraintLayout and its LottieAnimationView; getRoot returns the root, not the
 * animation view.
 */
public final class FragmentIntroBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LottieAnimationView lottieAnimView;

    public FragmentIntroBinding(ConstraintLayout rootView, LottieAnimationView lottieAnimView) {
        this.rootView = rootView;
        this.lottieAnimView = lottieAnimView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
