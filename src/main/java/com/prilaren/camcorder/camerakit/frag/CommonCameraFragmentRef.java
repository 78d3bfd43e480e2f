/*
 * Keeps a reference to a CommonCameraFragment under the ScrollListener type and declares no
 * methods of its own.
 */
package com.prilaren.camcorder.camerakit.frag;

import scroll.ScrollListener;

public final class CommonCameraFragmentRef implements ScrollListener {
    public final CommonCameraFragment fragment;


    public CommonCameraFragmentRef(CommonCameraFragment fragment) {
        this.fragment = fragment;
    }
}
