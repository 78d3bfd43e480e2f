package com.prilaren.camcorder.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewSettingShareImageToSaveBinding implements ViewBinding {
    /**
     * No views are held, and getRoot always returns null.
     */
    @Override
    public View getRoot() {
        return null;
    }
}
