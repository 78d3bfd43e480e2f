/*
 * Binds the two text views of the dialog_auto_save_info layout, content and tv_ok, to a typed
 * holder. The inflate overloads delegate to bind, which looks both up under the root. It throws
 * naming the first absent id, or otherwise wraps both views with the root.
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

public final class DialogAutoSaveInfoBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView content;

    public final TextView tvOk;

    public DialogAutoSaveInfoBinding(ConstraintLayout rootView, TextView content, TextView tvOk) {
        this.rootView = rootView;
        this.content = content;
        this.tvOk = tvOk;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogAutoSaveInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches on its own; the root is added to parent through addView only when
     * attachToParent is true.
     */
    public static DialogAutoSaveInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_auto_save_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static DialogAutoSaveInfoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // Reached only after content was found; if tv_ok is missing, id still holds R.id.tv_ok
            // at the break and the message names it.
            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException for any other view type.
            return new DialogAutoSaveInfoBinding((ConstraintLayout) rootView, content, tvOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
