/*
 * Binds a layout with three required children, a TextView, a PreviewPlayerView and a
 * PreviewPhotoView, into one holder with final fields. inflate creates the tree and passes its
 * root to bind. bind finds the three children in order and builds the holder only if all are
 * present; otherwise it throws with the first missing id.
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
import com.prilaren.camcorder.exoplayer.preview.PreviewPhotoView;
import com.prilaren.camcorder.exoplayer.preview.PreviewPlayerView;

public final class HolderAlbumPreviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Required like the other two: a layout without debugTvSize makes bind throw even when the
     * other views exist.
     */
    public final TextView debugTvSize;

    public final PreviewPlayerView preView;

    public final PreviewPhotoView previewPhoto;

    public HolderAlbumPreviewBinding(ConstraintLayout rootView, TextView debugTvSize,
            PreviewPlayerView preView, PreviewPhotoView previewPhoto) {
        this.rootView = rootView;
        this.debugTvSize = debugTvSize;
        this.preView = preView;
        this.previewPhoto = previewPhoto;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HolderAlbumPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HolderAlbumPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the new root, whatever parent
        // is passed.
        View root = inflater.inflate(R.layout.holder_album_preview, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static HolderAlbumPreviewBinding bind(View rootView) {
        // Set before each of the three lookups, so after a break it holds the id that was not
        // found. Example: R.id.preView when debugTvSize exists but preView does not.
        int id;
        missingId: {
            id = R.id.debugTvSize;
            TextView debugTvSize = ViewBindings.findChildViewById(rootView, id);
            if (debugTvSize == null) {
                break missingId;
            }

            id = R.id.preView;
            PreviewPlayerView preView = ViewBindings.findChildViewById(rootView, id);
            if (preView == null) {
                break missingId;
            }

            id = R.id.previewPhoto;
            PreviewPhotoView previewPhoto = ViewBindings.findChildViewById(rootView, id);
            if (previewPhoto == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout throws ClassCastException if the layout's top
            // view is of another class.
            return new HolderAlbumPreviewBinding((ConstraintLayout) rootView, debugTvSize, preView,
                    previewPhoto);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
