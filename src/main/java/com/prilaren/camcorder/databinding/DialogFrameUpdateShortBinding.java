/*
 * Implements ViewBinding with no fields or views, and getRoot always returns null.
 */
package com.prilaren.camcorder.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogFrameUpdateShortBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
