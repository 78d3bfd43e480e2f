/*
 * Keeps typed references to four views of the fragment_album_preview layout, one of them a
 * PreviewViewPager from this app's preview package. inflate builds the view tree and passes it to
 * bind. bind resolves bot_margin, icon_back, preViewPager and selectBtn in that order. The first
 * absent id stops it with a NullPointerException naming that id. getRoot hands back the
 * ConstraintLayout root for display.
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
import com.prilaren.camcorder.exoplayer.preview.PreviewViewPager;

public final class FragmentAlbumPreviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View botMargin;

    public final ImageView iconBack;

    public final PreviewViewPager preViewPager;

    public final TextView selectBtn;

    public FragmentAlbumPreviewBinding(ConstraintLayout rootView, View botMargin, ImageView iconBack,
            PreviewViewPager preViewPager, TextView selectBtn) {
        this.rootView = rootView;
        this.botMargin = botMargin;
        this.iconBack = iconBack;
        this.preViewPager = preViewPager;
        this.selectBtn = selectBtn;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAlbumPreviewBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root's XML layout params unresolved, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static FragmentAlbumPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so attaching happens only through the explicit addView. That
        // branch requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_album_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static FragmentAlbumPreviewBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.bot_margin;
            View botMargin = ViewBindings.findChildViewById(rootView, id);
            if (botMargin == null) {
                break missingId;
            }

            id = R.id.icon_back;
            ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
            if (iconBack == null) {
                break missingId;
            }

            id = R.id.preViewPager;
            // The result is cast to PreviewViewPager. A view under this id of another class throws
            // ClassCastException here rather than reaching the missing-view path.
            PreviewViewPager preViewPager = ViewBindings.findChildViewById(rootView, id);
            if (preViewPager == null) {
                break missingId;
            }

            id = R.id.selectBtn;
            TextView selectBtn = ViewBindings.findChildViewById(rootView, id);
            if (selectBtn == null) {
                break missingId;
            }

            // Reached only after all four lookups returned views. The root cast fails if the
            // layout root is not a ConstraintLayout.
            return new FragmentAlbumPreviewBinding((ConstraintLayout) rootView, botMargin, iconBack,
                    preViewPager, selectBtn);
        }
        // Example: if only selectBtn is missing, the first three lookups succeed, id is left at
        // R.id.selectBtn, and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
