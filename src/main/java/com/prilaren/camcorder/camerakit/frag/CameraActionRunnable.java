/*
 * Runs one camera step chosen by mode, and each branch first checks that the fragment's activity
 * is not gone. Mode 0 hands the view-model state to the CameraView and requests the
 * ProcessCameraProvider asynchronously, or only reapplies the flash mode once the camera is
 * started. Mode 1 flips between the default front and back selectors and rebinds, mode 2 reapplies
 * a fixed flash mode, and any other mode clears the preview's switching flags. Mode 1 posts a mode
 * 3 instance 200 ms later whenever the activity is not gone, so the preview flags are reset after
 * every switch attempt.
 */
package com.prilaren.camcorder.camerakit.frag;

import android.os.CountDownTimer;
import android.view.View;

import androidx.camera.core.CameraSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.changpeng.oldreel.dv.R;
import com.google.common.util.concurrent.ListenableFuture;
import com.prilaren.camcorder.camerakit.view.CameraCapabilities;
import com.prilaren.camcorder.camerakit.view.CameraView;
import com.prilaren.camcorder.camerakit.view.CameraViewCallback;
import com.prilaren.camcorder.camerakit.view.CameraFocusView;
import com.prilaren.camcorder.camerakit.view.CustomPreview;
import com.prilaren.camcorder.camerakit.view.ForwardingRecordListener;
import com.prilaren.camcorder.model.camera.AnalogCamera;
import com.prilaren.camcorder.model.frame.CameraFrame;

public final class CameraActionRunnable implements Runnable {
    /**
     * Selects the branch in run(). The value 3, and any value other than 0, 1 or 2, reaches the
     * default branch.
     */
    public final int mode;

    public final CameraFragment fragment;
    public final CameraView cameraView;

    public CameraActionRunnable(CameraFragment cameraFragment, CameraView cameraView, int mode) {
        this.mode = mode;
        this.fragment = cameraFragment;
        this.cameraView = cameraView;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 2:
                // Requires a started camera, so a mode 2 that runs before mode 0 has started the
                // camera does nothing.
                if (!fragment.isActivityGone() && cameraView.cameraStarted) {
                    cameraView.applyFlashMode(1003);
                }
                break;
            default:
                // Re-enable the preview once the camera switch has settled
                if (!fragment.isActivityGone()) {
                    CustomPreview preview = cameraView.textureView;
                    if (preview != null) {
                        preview.switchingCamera = false;
                        preview.waitingFirstFrame = false;
                    }
                }
                break;
            case 1:
                // Switch between front and back camera
                if (!fragment.isActivityGone()) {
                    fragment.onCameraSwitch();
                    // cameraSettings holds the selector, the stored flash state and which lenses
                    // exist. Its selector is changed in place before bindCamera is called.
                    CameraCapabilities bindHelper = cameraView.cameraSettings;
                    CameraSelector current = bindHelper.selector;
                    CameraSelector front = CameraSelector.DEFAULT_FRONT_CAMERA;
                    // Leaving this labelled block early skips the rebind but not the 200 ms post
                    // below, so a refused switch still resets the preview flags.
                    switchCamera:
                    {
                        if (com.google.common.primitives.h_2.a(current, front)) {
                            if (!bindHelper.hasBackCamera) {
                                // The callback is cast to CameraFragmentCallback to reach
                                // showToast, so any other CameraViewCallback here would throw
                                // ClassCastException.
                                CameraViewCallback callback = cameraView.cameraViewCallback;
                                if (callback != null) {
                                    String text = cameraView.getResources().getString(R.string.not_support_back_camera);
                                    ((CameraFragmentCallback) callback).showToast(text);
                                }
                                break switchCamera;
                            }
                            bindHelper.selector = CameraSelector.DEFAULT_BACK_CAMERA;
                        } else if (com.google.common.primitives.h_2.a(bindHelper.selector, CameraSelector.DEFAULT_BACK_CAMERA)) {
                            if (!bindHelper.hasFrontCamera) {
                                CameraViewCallback callback = cameraView.cameraViewCallback;
                                if (callback != null) {
                                    String text = cameraView.getResources().getString(R.string.not_support_font_camera);
                                    ((CameraFragmentCallback) callback).showToast(text);
                                }
                                break switchCamera;
                            }
                            bindHelper.selector = front;
                        }
                        // Reached after a successful flip, or with the selector unchanged when it
                        // was neither default camera. The old use cases are unbound and the camera
                        // reference is dropped before bindCamera runs.
                        ProcessCameraProvider provider = cameraView.cameraProvider;
                        if (provider != null) {
                            provider.unbindAll();
                        }
                        cameraView.camera = null;
                        cameraView.clearPreview();
                        cameraView.bindCamera();
                        // Status 1004 is reported after the rebind, and the flash state stored in
                        // cameraSettings is then reapplied to the newly bound camera.
                        ForwardingRecordListener recordListener = cameraView.stateListener;
                        if (recordListener != null) {
                            recordListener.onStatus(1004);
                        }
                        cameraView.applyFlashMode(bindHelper.state);
                        // Any countdown running on the overlay is cancelled, marked not counting
                        // and hidden, so a countdown started before the switch does not carry
                        // over.
                        CameraFocusView countDownController = cameraView.cameraOverlay;
                        if (countDownController != null) {
                            CountDownTimer timer = countDownController.zoomListener;
                            if (timer != null) {
                                timer.cancel();
                            }
                            countDownController.counting = false;
                            View countDownTimerView = countDownController.countDownTimerView;
                            countDownTimerView.setVisibility(View.INVISIBLE);
                        }
                    }
                    // Mode 3 falls to the default branch, which clears switchingCamera and
                    // waitingFirstFrame 200 ms after this point.
                    cameraView.postDelayed(new CameraActionRunnable(fragment, cameraView, 3), 200L);
                }
                break;
            case 0:
                // Start the camera, or just update its state when already started
                if (!fragment.isActivityGone()) {
                    if (!cameraView.cameraStarted) {
                        CameraSelector selector;
                        // A true torch flag selects the front camera and false selects the back
                        // camera. The value is cast to Boolean and unboxed, so a null value would
                        // throw NullPointerException.
                        if ((Boolean) fragment.getRecordStateVM().getTorchEnabled().getValue()) {
                            selector = CameraSelector.DEFAULT_FRONT_CAMERA;
                        } else {
                            selector = CameraSelector.DEFAULT_BACK_CAMERA;
                        }
                        AnalogCamera analogCamera = (AnalogCamera) fragment.getCameraVM().getAnalogCameraFlow().getValue();
                        CameraFrame frame = (CameraFrame) fragment.getCameraVM().getAvailableCameras().getValue();
                        int width = cameraView.getWidth();
                        int height = cameraView.getHeight();
                        boolean previewOptionEnabled = fragment.isVideoMode();
                        int state = ((Number) fragment.getRecordStateVM().getFlashMode().getValue()).intValue();
                        // All settings are stored on the view before the provider is requested, so
                        // the listener, which runs later on the main executor, finds them in
                        // place.
                        cameraView.analogCamera = analogCamera;
                        cameraView.frame = frame;
                        cameraView.lifecycleOwner = fragment;
                        CameraCapabilities bindHelper = cameraView.cameraSettings;
                        bindHelper.previewWidth = width;
                        bindHelper.previewHeight = height;
                        cameraView.recording = previewOptionEnabled;
                        bindHelper.state = state;
                        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(cameraView.getContext());
                        // The listener receives the view, the code 20, the future and the chosen
                        // selector, and runs on the main thread once the provider future
                        // completes.
                        future.addListener(new androidx.camera.core.processing.TaskDispatchRunnable(cameraView, 20, future, selector),
                                ContextCompat.getMainExecutor(cameraView.getContext()));
                        // Set at once rather than when binding finishes, so a second mode 0 that
                        // arrives before the provider is ready takes the else branch and only
                        // applies the flash mode.
                        cameraView.cameraStarted = true;
                    } else {
                        cameraView.applyFlashMode(((Number) fragment.getRecordStateVM().getFlashMode().getValue()).intValue());
                    }
                }
                break;
        }
    }
}
