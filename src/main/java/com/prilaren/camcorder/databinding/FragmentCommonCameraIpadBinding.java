/*
 * Implements ViewBinding without holding any views, so getRoot returns null instead of a layout
 * root.
 */
package com.prilaren.camcorder.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentCommonCameraIpadBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
