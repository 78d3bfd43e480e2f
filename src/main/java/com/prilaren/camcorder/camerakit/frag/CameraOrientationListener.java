/*
 * Follows device orientation in degrees. Each known reading is stored on the fragment, pushed to
 * its CameraView, used to refresh the static flashTorchEnabled flag, and finally passed to the
 * fragment's own handler.
 */
package com.prilaren.camcorder.camerakit.frag;

import android.content.Context;
import android.view.OrientationEventListener;

import com.prilaren.camcorder.camerakit.view.CameraView;

public final class CameraOrientationListener extends OrientationEventListener {
    public final CameraFragment fragment;


    public CameraOrientationListener(CameraFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        // ORIENTATION_UNKNOWN (-1) is dropped, so none of the stored values are overwritten by it.
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        CameraFragment fragment = this.fragment;
        fragment.orientationDegrees = orientation;
        CameraView cameraView = fragment.cameraView;
        if (cameraView != null) {
            cameraView.setDisplayRotation(orientation);
        }
        CameraView cameraView2 = this.fragment.cameraView;
        if (cameraView2 != null) {
            // Read after setDisplayRotation has received the new value. A capture rotation of 90
            // or 270 gives true, and 0 or 180 gives false.
            CameraFragment.flashTorchEnabled = cameraView2.getCaptureDisplayRotation() %
                    180 != 0;
        }
        fragment.onOrientationChanged(orientation);
    }
}
