/*
 * Reads the current camera's capabilities into public fields that other classes read directly:
 * whether there is a flash, a zoom range capped at 3x, and the recorder output sizes whose aspect
 * ratio matches the preview. readCapabilities expects previewWidth and previewHeight to be set
 * before it runs, because the size matching divides one by the other. updateSelector checks once
 * per instance for front and back cameras and then picks a selector, preferring the back camera
 * when both exist. PreviewRunnable calls readCapabilities after rebinding the camera and then
 * passes state to applyFlashMode.
 */
package com.prilaren.camcorder.camerakit.view;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Range;
import android.util.Size;

import androidx.camera.camera2.internal.Camera2CameraInfoImpl;
import androidx.camera.camera2.interop.Camera2CameraInfo;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LiveData;

import com.google.common.primitives.h_2;

import java.util.ArrayList;

public final class CameraCapabilities {
    public boolean hasBackCamera;
    public boolean hasFlash;
    public boolean hasFrontCamera;
    public int previewHeight;
    public int previewWidth;
    public CameraSelector selector;
    /**
     * Guards the one-time camera presence check in updateSelector, so hasCamera is queried only on
     * the first call that has a provider.
     */
    public boolean initialized;
    public float maxZoomRatio;
    public float minZoomRatio;
    /**
     * Raw list of Size objects, cleared at the start of every readCapabilities call, so it only
     * ever holds the result of the latest read.
     */
    public final ArrayList supportedSizes = new ArrayList<>();
    /**
     * Starts at 1003 and is handed by PreviewRunnable to applyFlashMode after each rebind.
     */
    public int state = 1003;

    /**
     * Refreshes the flash, zoom range and matching recorder sizes from the CameraView's current
     * camera info, and reads the Camera2 characteristics only when the info is a
     * Camera2CameraInfoImpl.
     */
    public final void readCapabilities(CameraView previewRenderTask) {
        // Cleared before the null check, so a missing camera leaves the list empty, while hasFlash
        // and the zoom fields keep their previous values.
        this.supportedSizes.clear();
        CameraInfo cameraInfoOf = CameraView.cameraInfoOf(previewRenderTask);
        if (cameraInfoOf == null) {
            return;
        }
        this.hasFlash = cameraInfoOf.hasFlashUnit();
        LiveData<ZoomState> zoomState = cameraInfoOf.getZoomState();
        h_2.f(zoomState, "getZoomState(...)");
        ZoomState value = zoomState.getValue();
        if (value != null) {
            // The upper bound is capped at 3x: a device reporting 10x stores 3.0, and one
            // reporting 2x stores 2.0.
            this.maxZoomRatio = Math.min(value.getMaxZoomRatio(), 3.0f);
            this.minZoomRatio = value.getMinZoomRatio();
        } else {
            // When no zoom state has been published yet, both bounds are 1.0, so the range allows
            // no zoom at all.
            this.minZoomRatio = 1.0f;
            this.maxZoomRatio = 1.0f;
        }
        if (cameraInfoOf instanceof Camera2CameraInfoImpl) {
            cameraInfoOf.getSensorRotationDegrees();
            Camera2CameraInfo camera2CameraInfo = ((Camera2CameraInfoImpl) cameraInfoOf).getCamera2CameraInfo();
            h_2.f(camera2CameraInfo, "getCamera2CameraInfo(...)");
            Integer hardwareLevel = (Integer) camera2CameraInfo.getCameraCharacteristic(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
            if (hardwareLevel != null) {
                hardwareLevel.intValue();
            }
            Float minimumFocusDistance = (Float) camera2CameraInfo.getCameraCharacteristic(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
            if (minimumFocusDistance != null) {
                minimumFocusDistance.floatValue();
            }
            Float hyperfocalDistance = (Float) camera2CameraInfo.getCameraCharacteristic(CameraCharacteristics.LENS_INFO_HYPERFOCAL_DISTANCE);
            if (hyperfocalDistance != null) {
                hyperfocalDistance.floatValue();
            }
            Range<Long> exposureTimeRange = (Range) camera2CameraInfo.getCameraCharacteristic(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
            if (exposureTimeRange != null) {
                Long lower = exposureTimeRange.getLower();
                h_2.f(lower, "getLower(...)");
                Math.max(lower.longValue(), 1875011L);
                Long upper = exposureTimeRange.getUpper();
                h_2.f(upper, "getUpper(...)");
                Math.min(upper.longValue(), 250000000L);
            }
            int[] availableCapabilities = (int[]) camera2CameraInfo.getCameraCharacteristic(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
            int[] supportedAfModes = (int[]) camera2CameraInfo.getCameraCharacteristic(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
            int[] supportedAeModes = (int[]) camera2CameraInfo.getCameraCharacteristic(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
            int[] supportedAwbModes = (int[]) camera2CameraInfo.getCameraCharacteristic(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES);
            StreamConfigurationMap streamConfigMap = (StreamConfigurationMap) camera2CameraInfo.getCameraCharacteristic(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (streamConfigMap != null) {
                // These are the sizes the camera can deliver to MediaRecorder, so only recordable
                // sizes are considered.
                Size[] outputSizes = streamConfigMap.getOutputSizes(MediaRecorder.class);
                h_2.f(outputSizes, "getOutputSizes(...)");
                // Float copies keep the division below from being integer division; if
                // previewHeight is 0, the ratio becomes infinite or NaN, no comparison passes, and
                // nothing is added.
                float f = this.previewWidth;
                float f3 = this.previewHeight;
                int length = outputSizes.length - 1;
                if (length >= 0) {
                    int length2 = outputSizes.length - 1;
                    // Collect the recorder sizes whose aspect ratio matches the preview's
                    while (true) {
                        // The loop walks from the last index down to 0, so the list ends up in the
                        // reverse order of outputSizes.
                        int i = length2 - 1;
                        Size size = outputSizes[length2];
                        float abs = Math.abs((f / f3) - ((size.getWidth() * 1.0f) / (size.getHeight() * 1.0f)));
                        // Allows a ratio difference of just under 0.002: with a 1920x1080 preview
                        // (1.7778), 1280x720 matches, while 1440x1080 (1.3333) does not.
                        if (abs < 0.002f) {
                            this.supportedSizes.add(new Size(size.getWidth(), size.getHeight()));
                        }
                        if (i < 0) {
                            break;
                        }
                        length2 = i;
                    }
                }
            }
            int[] availableCapabilities2 = (int[]) camera2CameraInfo.getCameraCharacteristic(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES);
            if (availableCapabilities2 != null) {
                int[] iArr = (int[]) availableCapabilities2.clone();
            }
            if (Build.VERSION.SDK_INT >= 23) {
                Boolean awbAvailable = (Boolean) camera2CameraInfo.getCameraCharacteristic(CameraCharacteristics.CONTROL_AWB_LOCK_AVAILABLE);
                if (awbAvailable != null) {
                    awbAvailable.booleanValue();
                }
            }
            Range<Integer> isoRange = (Range) camera2CameraInfo.getCameraCharacteristic(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
            if (isoRange != null) {
                Integer lowerIso = isoRange.getLower();
                h_2.f(lowerIso, "getLower(...)");
                int intValue2 = lowerIso.intValue();
                Integer upperIso = isoRange.getUpper();
                h_2.f(upperIso, "getUpper(...)");
                int intValue3 = upperIso.intValue();
            }
            Range<Integer> aeCompRange = (Range) camera2CameraInfo.getCameraCharacteristic(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
            if (aeCompRange != null) {
                Integer lowerAe = aeCompRange.getLower();
                h_2.f(lowerAe, "getLower(...)");
                int intValue4 = lowerAe.intValue();
                Integer upperAe = aeCompRange.getUpper();
                h_2.f(upperAe, "getUpper(...)");
                int intValue5 = upperAe.intValue();
            }
        }
    }

    public final void updateSelector(CameraView previewRenderTask) throws CameraInfoUnavailableException {
        ProcessCameraProvider processCameraProvider = previewRenderTask.cameraProvider;
        // If the provider is still null, both flags stay false and the check is retried on a later
        // call.
        if (processCameraProvider != null && !this.initialized) {
            this.hasFrontCamera = processCameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA);
            this.hasBackCamera = processCameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA);
            this.initialized = true;
        }
        // When neither camera is present, selector keeps whatever value it had before, which is
        // null on a new instance.
        if (this.hasFrontCamera) {
            this.selector = CameraSelector.DEFAULT_FRONT_CAMERA;
        }
        // Runs after the front check, so the back camera wins when both exist.
        if (this.hasBackCamera) {
            this.selector = CameraSelector.DEFAULT_BACK_CAMERA;
        }
    }
}
