/*
 * Receives recording progress and camera status codes, posts each one to the main thread as work
 * for the fragment, and lets the camera view show toasts through the fragment. Statuses 1002, 1003
 * and 1004 each post a CameraFragmentRunnable with its own type, and every other status is
 * ignored.
 */
package com.prilaren.camcorder.camerakit.frag;

import com.prilaren.camcorder.camerakit.view.CameraViewCallback;
import com.prilaren.camcorder.camerakit.view.RecordEventListener;
import com.prilaren.camcorder.view.toast.ToastVM;
import com.prilaren.utils.ThreadUtil;

import androidx.core.content.res.a_2;

/**
 * 方法回调
 */
public final class CameraFragmentCallback implements RecordEventListener, CameraViewCallback {
    public final CameraFragment fragment;

    public CameraFragmentCallback(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(int afterTimeMillis) {
        // The elapsed milliseconds are passed with type 3 to a_2, which is posted to the main
        // thread.
        ThreadUtil.runOnMainThread(
                new a_2(
                        fragment,
                        afterTimeMillis,
                        3
                )
        );
    }

    @Override
    public void onStatus(int status) {
        switch (status) {

            case 1002 -> {
                ThreadUtil.runOnMainThread(
                        new CameraFragmentRunnable(
                                fragment,
                                3
                        )
                );
                // The camera is ready: its cover fades out, which takes the fragment from LOCKED to
                // NORMAL (the controls work from then on), and onCameraPrepared follows.
                ThreadUtil.runOnMainThread(() -> fragment.showCoverThen(new CameraFragmentRunnable(fragment, 2)));

            }

            case 1003 -> {
                ThreadUtil.runOnMainThread(
                        new CameraFragmentRunnable(
                                fragment,
                                4
                        )
                );


            }

            // CameraActionRunnable reports 1004 through the view's stateListener right after it
            // rebinds during a camera switch.
            case 1004 -> {
                ThreadUtil.runOnMainThread(
                        new CameraFragmentRunnable(
                                fragment,
                                5
                        )
                );
            }
            default -> {
            }
        }
    }

    /**
     * CameraActionRunnable casts the view's callback to this class and calls this method when the
     * requested front or back camera is not available.
     */
    public void showToast(String text) {
        com.prilaren.camcorder.fragment.BaseFragment.Companion.showToast(fragment, text);
    }
}
