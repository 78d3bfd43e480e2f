/*
 * Wraps the views of the fragment_member_service layout so callers reach them through typed final
 * fields instead of repeated id lookups. Callers either call inflate, which builds the layout and
 * then hands the new tree to bind, or call bind directly on a tree that already exists. bind looks
 * up a loading view, a back icon and a text view under the root. If any of them is absent it
 * throws a NullPointerException naming that id.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.view.FullLoadingView;

public final class FragmentMemberServiceBinding implements ViewBinding {
    /**
     * The layout's top view, held as a ConstraintLayout because bind casts the root it receives to
     * that class; getRoot hands back this same object.
     */
    public final ConstraintLayout rootView;

    public final FullLoadingView fullLoading;

    public final ImageView iconBack;

    public final TextView tvMemberService;

    public FragmentMemberServiceBinding(ConstraintLayout rootView, FullLoadingView fullLoading,
            ImageView iconBack, TextView tvMemberService) {
        this.rootView = rootView;
        this.fullLoading = fullLoading;
        this.iconBack = iconBack;
        this.tvMemberService = tvMemberService;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentMemberServiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater while attaching with false lets it build layout params from
     * parent without adding the view; the addView below then attaches it. When attachToParent is
     * true, parent must be non-null or addView fails with a NullPointerException.
     */
    public static FragmentMemberServiceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_member_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static FragmentMemberServiceBinding bind(View rootView) {
        int id;
        // A break out of this labeled block skips the return and falls to the error path below,
        // with id still holding the id whose lookup came back null.
        missingId: {
            id = R.id.full_loading;
            FullLoadingView fullLoading = ViewBindings.findChildViewById(rootView, id);
            if (fullLoading == null) {
                break missingId;
            }

            id = R.id.icon_back;
            ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
            if (iconBack == null) {
                break missingId;
            }

            id = R.id.tv_member_service;
            TextView tvMemberService = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberService == null) {
                break missingId;
            }

            return new FragmentMemberServiceBinding((ConstraintLayout) rootView, fullLoading,
                    iconBack, tvMemberService);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
