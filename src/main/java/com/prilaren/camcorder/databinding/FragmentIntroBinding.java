/*
 * Holds the fragment_intro layout and its single LottieAnimationView. inflate loads the layout,
 * optionally adds it to a parent, then calls bind. bind finds the view with id lottie and builds
 * the binding, storing that view under both lottieAnimView and lottie.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.changpeng.oldreel.dv.R;

public final class FragmentIntroBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LottieAnimationView lottieAnimView;

    /**
     * Alias of lottieAnimView, since the constructor sets both from one argument.
     */
    public final LottieAnimationView lottie;

    public FragmentIntroBinding(ConstraintLayout rootView, LottieAnimationView lottieAnimView) {
        this.rootView = rootView;
        this.lottieAnimView = lottieAnimView;
        this.lottie = lottieAnimView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentIntroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentIntroBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so when the lottie view is missing the exception comes
        // after the root is already attached to parent.
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static FragmentIntroBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.lottie;
            LottieAnimationView lottieAnimView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimView == null) {
                break missingId;
            }

            return new FragmentIntroBinding((ConstraintLayout) rootView, lottieAnimView);
        }
        // Reached only through break missingId. Here id still holds R.id.lottie, so
        // getResourceName names that view in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
