/*
 * Binds the holder_prjlist_album layout, whose SquareConstraintLayout root holds one
 * AppCompatTextView with id tv_import. inflate loads the layout and passes its root to bind. bind
 * looks the text view up and stores it in tvImport.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.view.SquareConstraintLayout;

public final class HolderPrjlistAlbumBinding implements ViewBinding {
    public final SquareConstraintLayout rootView;

    public final AppCompatTextView tvImport;

    /**
     * The second argument becomes tvImport, and apart from the root it is the only field.
     */
    public HolderPrjlistAlbumBinding(SquareConstraintLayout rootView, AppCompatTextView labelTextView) {
        this.rootView = rootView;
        this.tvImport = labelTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static HolderPrjlistAlbumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HolderPrjlistAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root itself, which bind needs
        // to cast. The optional attach is done by addView.
        View root = inflater.inflate(R.layout.holder_prjlist_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static HolderPrjlistAlbumBinding bind(View rootView) {
        int id;
        missingId: {
            // If tv_import is absent, the labeled block is left and the exception names this id.
            id = R.id.tv_import;
            AppCompatTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
            if (labelTextView == null) {
                break missingId;
            }

            // The root must be a SquareConstraintLayout, or the cast throws ClassCastException.
            return new HolderPrjlistAlbumBinding((SquareConstraintLayout) rootView, labelTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
