/*
 * Binds holder_prj_album_total, requiring one FontTextView with id num below a ConstraintLayout
 * root. inflate passes the built tree to bind, which returns both views or throws.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.view.textview.FontTextView;

/**
 * Exposes num beside the root ConstraintLayout; getRoot returns the root, not the text
 * view.
 */
public final class HolderPrjAlbumTotalBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FontTextView num;

    public HolderPrjAlbumTotalBinding(ConstraintLayout rootView, FontTextView num) {
        this.rootView = rootView;
        this.num = num;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static HolderPrjAlbumTotalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HolderPrjAlbumTotalBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches by itself. With attachToParent true, parent must be non-null
        // for the addView below.
        View root = inflater.inflate(R.layout.holder_prj_album_total, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static HolderPrjAlbumTotalBinding bind(View rootView) {
        int id;
        missingId: {
            // Only this lookup can fail, so a NullPointerException from bind always names num, in
            // the package:id/num form that getResourceName returns.
            id = R.id.num;
            FontTextView num = ViewBindings.findChildViewById(rootView, id);
            if (num == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws a ClassCastException here, after num
            // was found.
            return new HolderPrjAlbumTotalBinding((ConstraintLayout) rootView, num);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
