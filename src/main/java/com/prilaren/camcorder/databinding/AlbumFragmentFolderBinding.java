package com.prilaren.camcorder.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot always returns null, so this binding cannot supply a view to attach.
 */
public final class AlbumFragmentFolderBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // This binding holds no root view.
        return null;
    }
}
