/*
 * Implements ViewBinding with no bound views, and getRoot returns null.
 */
package com.prilaren.camcorder.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewPreviewProjectBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
