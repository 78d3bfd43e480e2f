/*
 * One click listener class serves several camera buttons, with the mode fixed at construction
 * choosing the action. Mode 0 steps to the next aspect ratio, stores its index and applies it.
 * Modes 1 and 2 show and hide the delay panel. Modes 3 to 6 select delays of 0, 3, 5 and 10. Any
 * other mode toggles the flash. The ratio, panel and flash actions first consult the shared p0_2.h
 * throttle and drop the click when it returns true, while the delay choices are never throttled.
 */
package com.prilaren.camcorder.camerakit.frag;

import android.view.View;

import analytics.EventLogger;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.camerakit.view.CameraView;
import com.prilaren.camcorder.data.AppDataStore;
import com.prilaren.camcorder.databinding.FragmentCommonCameraBinding;
import com.prilaren.camcorder.model.camera.CameraRatioItem;

import java.util.List;

public final class CommonCameraClickListener implements View.OnClickListener {
    public final CommonCameraFragment fragment;
    public final int mode;

    public CommonCameraClickListener(CommonCameraFragment commonCameraFragment, int i) {
        mode = i;
        fragment = commonCameraFragment;
    }

    @Override
    public final void onClick(View view) {
        // Every throttled mode consults this same p0_2.h instance. Ratio and panel clicks pass
        // 500, and flash clicks pass 300.
        p0_2 clickThrottle = p0_2.h;
        int mode = this.mode;
        CommonCameraFragment commonCameraFragment = fragment;
        switch (mode) {
            case 0:
                h_2.g(commonCameraFragment, "this$0");
                if (clickThrottle.z(500L)) {
                    return;
                }
                h_2.d(view);
                // The click is dropped when requestPermissionForView returns true or while the
                // camera view model reports loading.
                if (commonCameraFragment.requestPermissionForView(view) || ((Boolean) commonCameraFragment.getCameraVM().isLoading().getValue()).booleanValue()) {
                    return;
                }
                List list = commonCameraFragment.ratioItems;
                // The index wraps around: with 4 ratios and a last index of 3, the next index is
                // 0. ratioItems must not be empty, or % throws ArithmeticException.
                int size = (commonCameraFragment.lastRatioIndex + 1) % list.size();
                CameraRatioItem item = (CameraRatioItem) list.get(size);
                // Skip ratios wider than 0.8 while the capture display is rotated by 90 or 270 degrees
                if ((float) item.getW() / item.getH() > 0.8f) {
                    CameraView cameraView = commonCameraFragment.cameraView;
                    if (cameraView != null) {
                        // The display rotation is refreshed from orientationDegrees before the
                        // capture rotation is read, so the check uses the current device
                        // orientation.
                        cameraView.setDisplayRotation(commonCameraFragment.orientationDegrees);
                    }
                    CameraView cameraView2 = commonCameraFragment.cameraView;
                    int captureDisplayRotation = cameraView2 != null ? cameraView2.getCaptureDisplayRotation() : 0;
                    if (captureDisplayRotation == 90 || captureDisplayRotation == 270) {
                        // Only one further step is taken, and the item after it is not checked
                        // again.
                        size = (size + 1) % list.size();
                    }
                }
                commonCameraFragment.lastRatioIndex = size;
                // The index is kept in lastRatioIndex and is also stored under "last_ratio" in
                // AppDataStore.
                AppDataStore.instance.putInt("last_ratio", size);
                FragmentCommonCameraBinding fragmentCommonCameraBinding = commonCameraFragment.viewBinding;
                if (fragmentCommonCameraBinding == null) {
                    h_2.F("r");
                    throw null;
                }
                // The updater is posted to the scroll view's queue, so applyRatioChange on the
                // next line runs before it.
                fragmentCommonCameraBinding.scrollView.post(new CommonCameraUpdater(commonCameraFragment, 9));
                commonCameraFragment.applyRatioChange();
                return;
            case 1:
                h_2.g(commonCameraFragment, "this$0");
                if (clickThrottle.z(500L)) {
                    return;
                }
                // The event is logged before the panel becomes visible.
                EventLogger.logEvent("首页_倒计时");
                commonCameraFragment.getRecordStateVM().getDelayPanelVisible().setValue(Boolean.TRUE);
                return;
            case 2:
                h_2.g(commonCameraFragment, "this$0");
                if (clickThrottle.z(500L)) {
                    return;
                }
                commonCameraFragment.getRecordStateVM().getDelayPanelVisible().setValue(Boolean.FALSE);
                return;
            case 3:
                h_2.g(commonCameraFragment, "this$0");
                // The delay options skip the throttle and permission checks and pass their value
                // straight to onDelaySelected.
                commonCameraFragment.onDelaySelected(0);
                return;
            case 4:
                h_2.g(commonCameraFragment, "this$0");
                commonCameraFragment.onDelaySelected(3);
                return;
            case 5:
                h_2.g(commonCameraFragment, "this$0");
                commonCameraFragment.onDelaySelected(5);
                return;
            case 6:
                h_2.g(commonCameraFragment, "this$0");
                commonCameraFragment.onDelaySelected(10);
                return;
            default:
                h_2.g(commonCameraFragment, "this$0");
                if (clickThrottle.z(300L)) {
                    return;
                }
                // As with the ratio button, a pending permission request swallows the click.
                h_2.d(view);
                if (commonCameraFragment.requestPermissionForView(view)) {
                    return;
                }
                // isFlashOn is read before toggleFlash runs, so the logged event is chosen from
                // the state being left.
                if (commonCameraFragment.getRecordStateVM().isFlashOn()) {
                    EventLogger.logEvent("首页_开录_闪光_关");
                } else {
                    EventLogger.logEvent("首页_开录_闪光_开");
                }
                commonCameraFragment.toggleFlash();
                return;
        }
    }
}
