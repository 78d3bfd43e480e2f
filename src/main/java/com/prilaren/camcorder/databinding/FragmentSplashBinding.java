/*
 * Implements ViewBinding with nothing bound, and getRoot returns null.
 */
package com.prilaren.camcorder.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentSplashBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
