/*
 * Implements ViewBinding with no bound views, so its getRoot returns null.
 */
package com.prilaren.camcorder.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemHalloweenPreviewIpadBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
