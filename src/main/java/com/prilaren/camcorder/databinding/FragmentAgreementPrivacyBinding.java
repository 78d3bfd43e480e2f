/*
 * Exposes the container, back icon and title of the fragment_agreement_privacy layout as final
 * fields. inflate builds the tree and delegates to bind, so every instance has passed the same
 * checks. bind fails on the first view absent. getRoot returns the ConstraintLayout root that a
 * fragment would return as its view.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class FragmentAgreementPrivacyBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * A FrameLayout, so other views or fragments can be placed inside it as children.
     */
    public final FrameLayout flContainer;

    /**
     * Typed as AppCompatImageView, so AppCompat image features such as tinting are reachable
     * without a cast.
     */
    public final AppCompatImageView iconBack;

    public final TextView title;

    public FragmentAgreementPrivacyBinding(ConstraintLayout rootView, FrameLayout flContainer,
            AppCompatImageView iconBack, TextView title) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.iconBack = iconBack;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAgreementPrivacyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAgreementPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only contributes LayoutParams at this point, since attachToRoot is false; the
        // addView call below attaches when requested.
        View root = inflater.inflate(R.layout.fragment_agreement_privacy, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static FragmentAgreementPrivacyBinding bind(View rootView) {
        int id;
        // If flContainer is found but icon_back is absent, id is left at R.id.icon_back, the title
        // lookup is skipped, and the exception names icon_back.
        missingId: {
            id = R.id.flContainer;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.icon_back;
            AppCompatImageView iconBack = ViewBindings.findChildViewById(rootView, id);
            if (iconBack == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView has to be a ConstraintLayout, or the cast throws.
            return new FragmentAgreementPrivacyBinding((ConstraintLayout) rootView, flContainer,
                    iconBack, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
