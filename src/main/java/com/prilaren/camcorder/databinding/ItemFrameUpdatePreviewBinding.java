/*
 * Implements ViewBinding while holding no views, and getRoot returns null.
 */
package com.prilaren.camcorder.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemFrameUpdatePreviewBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
