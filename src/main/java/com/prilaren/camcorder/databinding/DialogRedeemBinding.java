/*
 * Collects the nine child views of the dialog_redeem layout, plus its root, into typed final
 * fields. inflate creates the view tree from the layout, and bind looks up each child by id in a
 * fixed order, stopping with an exception on the first missing one. When all nine are found, the
 * root is cast to ConstraintLayout and everything is handed to the constructor.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class DialogRedeemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * A nested ConstraintLayout, distinct from rootView even though both have the same type.
     */
    public final ConstraintLayout clContainer;

    public final EditText editText;

    public final ImageView ivLoading;

    public final View loadingMask;

    /**
     * A ConstraintLayout Group: its visibility setting is applied to each view it references, so
     * changing it shows or hides several views at once.
     */
    public final Group loadingViews;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    public final AppCompatTextView tvError;

    public final TextView tvPaste;

    /**
     * Assigns the ten arguments to their fields without checks; bind calls it only after every
     * lookup returned non-null.
     */
    public DialogRedeemBinding(ConstraintLayout rootView, ConstraintLayout clContainer,
            EditText editText, ImageView ivLoading, View loadingMask, Group loadingViews,
            TextView tvCancel, TextView tvConfirm, AppCompatTextView tvError, TextView tvPaste) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.editText = editText;
        this.ivLoading = ivLoading;
        this.loadingMask = loadingMask;
        this.loadingViews = loadingViews;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvError = tvError;
        this.tvPaste = tvPaste;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogRedeemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogRedeemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false here; when attachToParent is true the root is added by hand
        // below, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_redeem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static DialogRedeemBinding bind(View rootView) {
        int id;
        // On a null lookup the break skips to the throw with id still holding that view's id;
        // finishing all nine lookups returns from inside the block.
        missingId: {
            id = R.id.cl_container;
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.iv_loading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.loading_mask;
            View loadingMask = ViewBindings.findChildViewById(rootView, id);
            if (loadingMask == null) {
                break missingId;
            }

            id = R.id.loading_views;
            // The Group is found by id like the other children, since it is itself a view placed
            // in the layout.
            Group loadingViews = ViewBindings.findChildViewById(rootView, id);
            if (loadingViews == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_error;
            AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tv_paste;
            TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
            if (tvPaste == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new DialogRedeemBinding((ConstraintLayout) rootView, clContainer, editText,
                    ivLoading, loadingMask, loadingViews, tvCancel, tvConfirm, tvError, tvPaste);
        }
        // Example: if edit_text is missing, cl_container is found, id becomes R.id.edit_text, its
        // lookup returns null, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
