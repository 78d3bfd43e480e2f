/*
 * Implements ViewBinding with no views held, and getRoot simply returns null.
 */
package com.prilaren.camcorder.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentImportPhotoCameraShortBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
