/*
 * Holds the fragment_edit_preview layout. inflate loads it, and bind finds the FrameLayout with id
 * previewFrame under the root. The constructor stores the root and that frame, and the fields
 * displayContainer and previewFrame refer to one object.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class FragmentEditPreviewBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final FrameLayout displayContainer;

    /**
     * Assigned from the same argument as displayContainer, so both fields always point at the same
     * FrameLayout.
     */
    public final FrameLayout previewFrame;

    public FragmentEditPreviewBinding(FrameLayout rootView, FrameLayout displayContainer) {
        this.rootView = rootView;
        this.displayContainer = displayContainer;
        this.previewFrame = displayContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentEditPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEditPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static FragmentEditPreviewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.previewFrame;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself. It returns null when the id is absent or when the root is not a ViewGroup.
            FrameLayout displayContainer = ViewBindings.findChildViewById(rootView, id);
            if (displayContainer == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, and any other root type throws ClassCastException.
            return new FragmentEditPreviewBinding((FrameLayout) rootView, displayContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
