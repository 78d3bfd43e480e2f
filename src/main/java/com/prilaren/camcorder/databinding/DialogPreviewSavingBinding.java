/*
 * Holds the seven child views of the dialog_preview_saving layout and its ConstraintLayout root as
 * typed fields. The inflate overloads create the tree and call bind, which finds each child by id
 * and fails on the first one that is absent. When every child is found, bind passes them all to
 * the constructor.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;
import org.libpag.PAGView;

public final class DialogPreviewSavingBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView btn;

    public final TextView cancel;

    /**
     * cancelUnderline, failToast and saving are typed as View, so the binding places no type
     * requirement on them beyond being a view.
     */
    public final View cancelUnderline;

    public final View failToast;

    /**
     * PAGView comes from the libpag library; the lookup treats it like any other child view.
     */
    public final PAGView pag;

    public final View saving;

    public final TextView tvSavingState;

    public DialogPreviewSavingBinding(ConstraintLayout rootView, TextView btn, TextView cancel,
            View cancelUnderline, View failToast, PAGView pag, View saving,
            TextView tvSavingState) {
        this.rootView = rootView;
        this.btn = btn;
        this.cancel = cancel;
        this.cancelUnderline = cancelUnderline;
        this.failToast = failToast;
        this.pag = pag;
        this.saving = saving;
        this.tvSavingState = tvSavingState;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogPreviewSavingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPreviewSavingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; if attachToParent is true, the root is added to parent afterwards,
        // which requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_preview_saving, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static DialogPreviewSavingBinding bind(View rootView) {
        int id;
        // Breaking out of this labeled block is the only path to the exception; completing every
        // lookup returns before reaching it.
        missingId: {
            id = R.id.btn;
            TextView btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.cancelUnderline;
            View cancelUnderline = ViewBindings.findChildViewById(rootView, id);
            if (cancelUnderline == null) {
                break missingId;
            }

            id = R.id.failToast;
            View failToast = ViewBindings.findChildViewById(rootView, id);
            if (failToast == null) {
                break missingId;
            }

            id = R.id.pag;
            PAGView pag = ViewBindings.findChildViewById(rootView, id);
            if (pag == null) {
                break missingId;
            }

            id = R.id.saving;
            View saving = ViewBindings.findChildViewById(rootView, id);
            if (saving == null) {
                break missingId;
            }

            id = R.id.tvSavingState;
            TextView tvSavingState = ViewBindings.findChildViewById(rootView, id);
            if (tvSavingState == null) {
                break missingId;
            }

            // All seven lookups succeeded at this point; the root itself is cast rather than
            // looked up.
            return new DialogPreviewSavingBinding((ConstraintLayout) rootView, btn, cancel,
                    cancelUnderline, failToast, pag, saving, tvSavingState);
        }
        // Example: with btn present but cancel missing, id is R.id.cancel when the check breaks,
        // so cancel is named even if later views are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
