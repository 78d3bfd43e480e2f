package com.prilaren.camcorder.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogCameraUpdateShortBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // This binding holds no root view.
        return null;
    }
}
