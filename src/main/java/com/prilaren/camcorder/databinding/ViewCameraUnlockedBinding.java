/*
 * Binds the view_camera_unlocked layout, which holds a GradientTextView, an AlphaGroup and a
 * PAGView under a ConstraintLayout root. inflate creates the tree and always passes it through
 * bind, which finds the three views by id and stores them in final fields. Any missing id ends in
 * a NullPointerException naming it.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.util.cslhelper.AlphaGroup;
import com.prilaren.camcorder.view.textview.GradientTextView;
import org.libpag.PAGView;

public final class ViewCameraUnlockedBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final GradientTextView hint;

    /**
     * AlphaGroup is looked up like any child view, so bind needs it to be a View in the tree under
     * the id hint_anim.
     */
    public final AlphaGroup hintAnim;

    /**
     * The binding keeps only the PAGView reference; nothing here loads or plays content in it.
     */
    public final PAGView pag;

    public ViewCameraUnlockedBinding(ConstraintLayout rootView, GradientTextView hint,
            AlphaGroup hintAnim, PAGView pag) {
        this.rootView = rootView;
        this.hint = hint;
        this.hintAnim = hintAnim;
        this.pag = pag;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewCameraUnlockedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewCameraUnlockedBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_camera_unlocked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static ViewCameraUnlockedBinding bind(View rootView) {
        // id is updated before each lookup. A tree holding hint and pag but not hint_anim throws
        // with R.id.hint_anim's name, because the checks stop at the second lookup.
        int id;
        missingId: {
            id = R.id.hint;
            GradientTextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.hint_anim;
            AlphaGroup hintAnim = ViewBindings.findChildViewById(rootView, id);
            if (hintAnim == null) {
                break missingId;
            }

            id = R.id.pag;
            PAGView pag = ViewBindings.findChildViewById(rootView, id);
            if (pag == null) {
                break missingId;
            }

            return new ViewCameraUnlockedBinding((ConstraintLayout) rootView, hint, hintAnim, pag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
