/*
 * Holds typed references to the views of the fragment_personal_collect layout: one back icon and
 * four ConstraintLayout rows. inflate creates the layout, optionally attaches it to a parent, and
 * passes the root to bind; bind can also be called on a tree inflated elsewhere. bind looks up the
 * five ids one after another and builds the binding only when all of them are present. Otherwise
 * it throws with the missing id's resource name.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class FragmentPersonalCollectBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView iconBack;

    /**
     * Each of the four item fields is assigned through an implicit cast in bind, so the view with
     * that id must be a ConstraintLayout or a subclass, or a ClassCastException is thrown.
     */
    public final ConstraintLayout itemCam;

    public final ConstraintLayout itemLocation;

    public final ConstraintLayout itemMic;

    public final ConstraintLayout itemStorage;

    public FragmentPersonalCollectBinding(ConstraintLayout rootView, ImageView iconBack,
            ConstraintLayout itemCam, ConstraintLayout itemLocation, ConstraintLayout itemMic,
            ConstraintLayout itemStorage) {
        this.rootView = rootView;
        this.iconBack = iconBack;
        this.itemCam = itemCam;
        this.itemLocation = itemLocation;
        this.itemMic = itemMic;
        this.itemStorage = itemStorage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The one-argument form inflates with no parent, so the root gets no parent-derived layout
     * params and is not attached to anything.
     */
    public static FragmentPersonalCollectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPersonalCollectBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_personal_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static FragmentPersonalCollectBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups run in this order, so when several ids are missing the earliest one here is
            // the one reported; for example, with item_cam and item_mic both absent, id is still
            // R.id.item_cam when the break fires.
            id = R.id.icon_back;
            ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
            if (iconBack == null) {
                break missingId;
            }

            id = R.id.item_cam;
            ConstraintLayout itemCam = ViewBindings.findChildViewById(rootView, id);
            if (itemCam == null) {
                break missingId;
            }

            id = R.id.item_location;
            ConstraintLayout itemLocation = ViewBindings.findChildViewById(rootView, id);
            if (itemLocation == null) {
                break missingId;
            }

            id = R.id.item_mic;
            ConstraintLayout itemMic = ViewBindings.findChildViewById(rootView, id);
            if (itemMic == null) {
                break missingId;
            }

            id = R.id.item_storage;
            ConstraintLayout itemStorage = ViewBindings.findChildViewById(rootView, id);
            if (itemStorage == null) {
                break missingId;
            }

            return new FragmentPersonalCollectBinding((ConstraintLayout) rootView, iconBack, itemCam,
                    itemLocation, itemMic, itemStorage);
        }
        // getResourceName turns the numeric id into a readable name of the form
        // package:type/entry, such as one ending in id/item_cam, so the message names the layout
        // entry rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
