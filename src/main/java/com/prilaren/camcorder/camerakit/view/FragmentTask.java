/*
 * Pairs a BaseFragment with a mode number as a CameraSelectListener; both final fields are set
 * once in the constructor, and no methods are defined here.
 */
package com.prilaren.camcorder.camerakit.view;

import app.braretor.CameraSelectListener;
import com.prilaren.camcorder.fragment.BaseFragment;

public final class FragmentTask implements CameraSelectListener {
    public final BaseFragment fragment;

    public FragmentTask(BaseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    
    public final int mode;
}
