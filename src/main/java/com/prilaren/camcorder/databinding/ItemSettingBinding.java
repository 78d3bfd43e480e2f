/*
 * Binds a layout of one TextView, three ImageViews and a plain View, each kept in a final field.
 * The inflate overloads build the tree and hand its root to bind, which resolves all five children
 * once in field order and throws on the first one missing. A returned binding therefore has no
 * null fields.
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

public final class ItemSettingBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView iconArrow;

    public final ImageView iconRight;

    public final ImageView iconVip;

    public final TextView settingItemText;

    /**
     * Typed only as View, so type-specific calls need a cast.
     */
    public final View splitLine;

    public ItemSettingBinding(ConstraintLayout rootView, ImageView iconArrow, ImageView iconRight,
            ImageView iconVip, TextView settingItemText, View splitLine) {
        this.rootView = rootView;
        this.iconArrow = iconArrow;
        this.iconRight = iconRight;
        this.iconVip = iconVip;
        this.settingItemText = settingItemText;
        this.splitLine = splitLine;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemSettingBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the root's layout attributes are not applied against a
        // container.
        return inflate(inflater, null, false);
    }

    public static ItemSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the result is the item root. attachToParent then adds it to
        // parent, which must not be null in that case.
        View root = inflater.inflate(R.layout.item_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static ItemSettingBinding bind(View rootView) {
        int id;
        // id is reassigned before each of the five lookups, and a break leaves it naming the first
        // view not found. For example, if icon_arrow and iconRight exist but iconVip does not, the
        // message names R.id.iconVip whatever follows.
        missingId: {
            id = R.id.icon_arrow;
            ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
            if (iconArrow == null) {
                break missingId;
            }

            id = R.id.iconRight;
            ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
            if (iconRight == null) {
                break missingId;
            }

            id = R.id.iconVip;
            ImageView iconVip = ViewBindings.findChildViewById(rootView, id);
            if (iconVip == null) {
                break missingId;
            }

            id = R.id.settingItemText;
            TextView settingItemText = ViewBindings.findChildViewById(rootView, id);
            if (settingItemText == null) {
                break missingId;
            }

            id = R.id.splitLine;
            View splitLine = ViewBindings.findChildViewById(rootView, id);
            if (splitLine == null) {
                break missingId;
            }

            return new ItemSettingBinding((ConstraintLayout) rootView, iconArrow, iconRight, iconVip,
                    settingItemText, splitLine);
        }
        // getResourceName gives the package:type/entry form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
