/*
 * Implements ViewBinding without any views, and getRoot returns null.
 */
package com.prilaren.camcorder.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemHalloweenPreviewShortBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
