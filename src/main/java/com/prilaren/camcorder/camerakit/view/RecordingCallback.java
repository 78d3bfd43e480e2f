/*
 * Connects capture events to the camera fragment and to the result handlers. Each UI event gets
 * the CameraView's current callback, does nothing if it is null, and casts it to
 * CameraFragmentCallback, so a callback of any other type throws ClassCastException. onProgress
 * stores the progress in the record-state flow. onError runs the given action. onResult builds an
 * updated copy of the stored Project and hands it to the consumer.
 */
package com.prilaren.camcorder.camerakit.view;

import androidx.core.util.Consumer;

import com.google.android.gms.internal.ads.q3_2;
import com.prilaren.camcorder.camerakit.frag.CameraFragmentCallback;
import com.prilaren.camcorder.camerakit.frag.FragmentResultConsumer;
import com.prilaren.camcorder.camerakit.videocapture.CaptureListener;
import com.prilaren.camcorder.camerakit.vm.RecordStateVM;
import com.prilaren.camcorder.model.Project;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class RecordingCallback implements CaptureListener {

    public final CameraView cameraView;
    public final Consumer consumer;
    public final Runnable errorAction;
    /**
     * Template for onResult: its id, create time, thumbnail path, type, camera and frame are
     * copied into each new Project, and it is never changed here.
     */
    public final Project project;

    public RecordingCallback(CameraView cameraView, Project project, FragmentResultConsumer consumer,
            androidx.camera.core.processing.TaskDispatchRunnable errorAction) {
        this.cameraView = cameraView;
        this.project = project;
        // The field is typed as a plain Consumer, but the constructor only accepts a
        // FragmentResultConsumer.
        this.consumer = consumer;
        this.errorAction = errorAction;
    }

    @Override
    public void onStart() {
        CameraViewCallback cameraViewCallback = this.cameraView.getCameraViewCallback();
        if (cameraViewCallback != null) {
            // Only requires the fragment to be set
            ((CameraFragmentCallback) cameraViewCallback).fragment.getClass();
        }
    }

    @Override
    public void onToast(String toastTip) {
        CameraViewCallback cameraViewCallback = this.cameraView.getCameraViewCallback();
        if (cameraViewCallback != null) {
            CameraFragmentCallback fragmentInterface = (CameraFragmentCallback) cameraViewCallback;
            // The toast text is passed through unchanged; with no callback set, the tip is
            // dropped.
            fragmentInterface.showToast(toastTip);
        }
    }

    @Override
    public void onProgress(int progress) {
        CameraViewCallback cameraViewCallback = this.cameraView.getCameraViewCallback();
        if (cameraViewCallback != null) {
            CameraFragmentCallback fragmentInterface = (CameraFragmentCallback) cameraViewCallback;
            RecordStateVM vm = fragmentInterface.fragment.getRecordStateVM();
            MutableStateFlow stateFlow;
            Object currentValue;
            // Retry until the new value is set atomically
            do {
                // The loop exits only when stateFlow.compareAndSet returns true. The value read is never
                // combined with the new one, so progress replaces it. A value that is not a Number
                // throws.
                stateFlow = vm.getRecordingStateSource();
                currentValue = stateFlow.getValue();
                ((Number) currentValue).intValue();
            } while (!stateFlow.compareAndSet(currentValue, progress));
        }
    }

    @Override
    public void onError(int status, String message, Throwable error) {
        // status, message and error are all ignored; every error runs the same action on the
        // calling thread.
        errorAction.run();
    }

    @Override
    public void onResult(q3_2 result) {
        // Fields six to eight come from the result. The first is result.a divided by 1000 twice, a
        // division by one million; for an integer type this truncates, so 2,500,000 gives 2.
        Project project = new Project(this.project.getId(),
                this.project.getCreateTime(),
                this.project.getThumbPath(),
                this.project.getType(),
                this.project.getCamera(),
                result.a / 1000 / 1000,
                result.b,
                result.c,
                this.project.getFrame());
        // A new Project is built each time, so the consumer never gets the stored instance itself.
        consumer.accept(project);
    }

    @Override
    public void onStop() {
        // onVideoSaved runs only when a callback is set.
        CameraViewCallback cameraViewCallback = this.cameraView.getCameraViewCallback();
        if (cameraViewCallback != null) {
            ((CameraFragmentCallback) cameraViewCallback).fragment.onVideoSaved();
        }
    }
}
