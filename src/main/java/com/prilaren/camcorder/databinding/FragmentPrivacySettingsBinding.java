/*
 * Binds the fragment_privacy_settings layout to typed fields: a back icon and three
 * SettingItemView entries. inflate produces the view tree and passes it to bind. bind searches for
 * each id under the root and returns a populated binding, or throws a NullPointerException naming
 * the first absent id. Fields are final and set once in the constructor, so a binding instance
 * points at the same views for its whole lifetime.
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
import com.prilaren.camcorder.setting.SettingItemView;

public final class FragmentPrivacySettingsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView iconBack;

    /**
     * The three setting rows must be declared in the layout as SettingItemView or a subclass;
     * otherwise the implicit cast in bind fails with a ClassCastException.
     */
    public final SettingItemView itemPersonalCollect;

    public final SettingItemView itemPersonalRecom;

    public final SettingItemView itemRevert;

    public FragmentPrivacySettingsBinding(ConstraintLayout rootView, ImageView iconBack,
            SettingItemView itemPersonalCollect, SettingItemView itemPersonalRecom,
            SettingItemView itemRevert) {
        this.rootView = rootView;
        this.iconBack = iconBack;
        this.itemPersonalCollect = itemPersonalCollect;
        this.itemPersonalRecom = itemPersonalRecom;
        this.itemRevert = itemRevert;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentPrivacySettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPrivacySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true; attaching happens
        // afterwards through addView, which fails with a NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.fragment_privacy_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static FragmentPrivacySettingsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.icon_back;
            ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
            if (iconBack == null) {
                break missingId;
            }

            id = R.id.item_personal_collect;
            SettingItemView itemPersonalCollect = ViewBindings.findChildViewById(rootView, id);
            if (itemPersonalCollect == null) {
                break missingId;
            }

            id = R.id.item_personal_recom;
            SettingItemView itemPersonalRecom = ViewBindings.findChildViewById(rootView, id);
            if (itemPersonalRecom == null) {
                break missingId;
            }

            id = R.id.item_revert;
            SettingItemView itemRevert = ViewBindings.findChildViewById(rootView, id);
            if (itemRevert == null) {
                break missingId;
            }

            return new FragmentPrivacySettingsBinding((ConstraintLayout) rootView, iconBack,
                    itemPersonalCollect, itemPersonalRecom, itemRevert);
        }
        // Runs only after a break, so id here is never the id of a view that was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
