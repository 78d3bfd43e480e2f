/*
 * Implements ViewBinding with no views held, and getRoot returns null.
 */
package com.prilaren.camcorder.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutBackIconBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
