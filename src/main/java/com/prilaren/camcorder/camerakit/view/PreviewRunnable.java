/*
 * Carries out one of two deferred CameraView actions, chosen by type. Type 0 resets focus. Any
 * other value rebinds the preview: it attaches the CustomPreview as the surface provider, unbinds
 * all use cases, clears the camera reference, binds again, rereads the capabilities, reapplies the
 * flash mode and reports status 1004 to the state listener.
 */
package com.prilaren.camcorder.camerakit.view;

import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.primitives.h_2;

public final class PreviewRunnable implements Runnable {
    public final int type;
    public final CameraView task;

    public PreviewRunnable(CameraView previewRenderTask, int i) {
        this.type = i;
        this.task = previewRenderTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        CameraView previewRenderTask = this.task;
        switch (i) {
            case 0:
                CameraView.resetFocus(previewRenderTask);
                return;
            default:
                h_2.g(previewRenderTask, "this$0");
                CustomPreview customPreview = previewRenderTask.textureView;
                // If either the texture view or the preview is missing, the rebind is skipped
                // entirely and no status is reported.
                if (customPreview != null) {
                    Preview preview = previewRenderTask.preview;
                    if (preview != null) {
                        preview.setSurfaceProvider(request -> CustomPreview.bindPreview(customPreview, request));
                        ProcessCameraProvider processCameraProvider = previewRenderTask.cameraProvider;
                        if (processCameraProvider != null) {
                            // Everything is unbound and the camera reference is cleared before
                            // bindCamera, so the new binding does not start alongside the old use
                            // cases or keep the old camera object.
                            processCameraProvider.unbindAll();
                        }
                        previewRenderTask.camera = null;
                        previewRenderTask.bindCamera();
                        CameraCapabilities cameraCapabilities = previewRenderTask.cameraSettings;
                        // Called after the rebind, so the sizes, flash and zoom come from the
                        // newly bound camera; the stored state value then drives applyFlashMode.
                        cameraCapabilities.readCapabilities(previewRenderTask);
                        previewRenderTask.applyFlashMode(cameraCapabilities.state);
                        ForwardingRecordListener previewInitListener = previewRenderTask.stateListener;
                        if (previewInitListener != null) {
                            previewInitListener.onStatus(1004);
                        }
                    }
                }
                return;
        }
    }
}
