/*
 * Hosts the camera preview, a grid overlay and a tap-to-focus overlay in one FrameLayout, and
 * binds CameraX use cases for them to a lifecycle owner. initViews builds the Preview use case and
 * the three child views, then posts a PreviewRunnable. bindCamera binds the preview with either a
 * video capture (when recording) or an ImageCapture, and only while no camera is bound.
 * cameraSettings holds the selector, preview size, zoom limits and flash mode that the builders
 * and controls read. Focus, flash, rotation and frame-rate calls work through the bound Camera or
 * capture objects and skip that step while those are null.
 */
package com.prilaren.camcorder.camerakit.view;

import android.content.Context;
import android.os.Build;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.DisplayOrientedMeteringPointFactory;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;
import androidx.camera.core.ResolutionInfo;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.primitives.h_2;
import com.google.common.util.concurrent.ListenableFuture;
import com.prilaren.camcorder.CamApp;
import com.prilaren.camcorder.camerakit.manager.ProcessedIdCache;
import com.prilaren.camcorder.camerakit.videocapture.CustomVideoCapture;
import com.prilaren.camcorder.camerakit.videocapture.CustomVideoCaptureConfig;
import com.prilaren.camcorder.camerakit.videocapture.FixVideoCapture;
import com.prilaren.camcorder.data.AppDataStore;
import com.prilaren.camcorder.data.DebugSettings;
import com.prilaren.camcorder.model.camera.AnalogCamera;
import com.prilaren.camcorder.model.frame.CameraFrame;

import app.render.DeviceInfo2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class CameraView extends FrameLayout {

    /**
     * Single-thread executor created with the view; takePhotoForBitmapNew runs its picture
     * callbacks here, so callbacks from successive shots run one at a time in the order they were
     * submitted.
     */
    public final ExecutorService executor;
    public CameraFrame frame;
    public AnalogCamera analogCamera;
    public ProcessCameraProvider cameraProvider;
    /**
     * bindCamera and the builders read the selector and preview size from here, the zoom getters
     * read the ratio limits, and applyFlashMode reads hasFlash and stores the flash mode in state.
     */
    public final CameraCapabilities cameraSettings;
    public LifecycleOwner lifecycleOwner;

    public Preview preview;
    public ImageCapture imageCapture;
    public CustomVideoCapture videoCapture;
    public Camera camera;

    public CustomPreview textureView;
    public GridOverlayView assistLineView;
    public CameraFocusView cameraOverlay;

    // default size
    public int outputWidth;
    /**
     * Together with outputWidth, this is the size last requested by buildImageCapture or
     * buildVideoCapture; getCurrentOutputSize falls back to it when no actual size is available.
     */
    public int outputHeight;

    /**
     * setDisplayRotation sets this to the opposite of the snapped device orientation (a device at
     * 90 gives 270), and each photo callback receives the value it had at capture time.
     */
    public int captureDisplayRotation; // 0, 90, 180, 270

    /**
     * Decides what bindCamera binds (the video capture when true, the ImageCapture when false) and
     * which use case getCurrentOutputSize asks for its size.
     */
    public boolean recording;

    public ForwardingRecordListener stateListener;
   
    public CameraViewCallback cameraViewCallback;
    public volatile boolean cameraSwitching;
    /**
     * Gate for tap-to-focus: setFocusPoint clears it while a metering action runs and
     * notifyFocusReset sets it again, so any taps in between are ignored.
     */
    public volatile boolean focusEnabled;
    /**
     * Set once the camera provider has been requested, so later starts only update the state.
     */
    public boolean cameraStarted;
    
    public CameraView(Context context) {
        super(context, null);
        final ExecutorService service = Executors.newSingleThreadExecutor();
        this.executor = service;
        this.cameraSettings = new CameraCapabilities();
        this.focusEnabled = true;
    }

    // accessors for the listener classes of this view
    public static void resetFocus(CameraView view) {
        notifyFocusReset(view);
    }

    public static final CameraInfo cameraInfoOf(CameraView view) {
        return view.getCameraInfo();
    }

    /**
     * Re-enables tap-to-focus and reports 1102 to the listener, the counterpart of the 1101 sent
     * when setFocusPoint starts metering.
     */
    private static final void notifyFocusReset(CameraView view) {
        view.focusEnabled = true;
        ForwardingRecordListener listener = view.stateListener;
        if (listener != null) {
            listener.onProgress(1102);
        }
    }

    /**
     * Gives the preview a VideoCaptureBinder for this capture; does nothing if initViews has not
     * yet created textureView.
     */
    private final void setRecordCallback(FixVideoCapture videoCapture) {
        CustomPreview preview = this.textureView;
        if (preview != null) {
            preview.setRecordCallback(new VideoCaptureBinder(videoCapture, this));
        }
    }

    /**
     * Binds the preview plus one capture use case, but only when cameraProvider, the selector and
     * lifecycleOwner are all set and no camera is bound yet; otherwise it returns at once. An
     * exception while building or binding is caught before camera is assigned, so camera stays
     * null and a later call tries again.
     */
    public final void bindCamera() {
        if (this.cameraProvider != null) {
            if (cameraSettings.selector != null) {
                LifecycleOwner owner = this.lifecycleOwner;
                if (owner != null) {
                    if (this.camera != null) {
                        return;
                    }

                    try {
                        ProcessCameraProvider provider = this.cameraProvider;
                        CameraSelector selector = cameraSettings.selector;
                        Camera boundCamera;
                        if (this.recording) {
                            this.buildVideoCapture();
                            boolean darkenRecord;
                            // In debug builds a nonzero video capture mode overrides the cached
                            // flag: mode 1 turns darkening on and any other nonzero mode turns it
                            // off. This test must match the one in buildVideoCapture, because that
                            // choice decides whether videoCapture is a FixVideoCapture and the
                            // cast below relies on it.
                            if (CamApp.isDebugBuild && DebugSettings.INSTANCE.getVideoCaptureMode() != 0) {
                                darkenRecord = DebugSettings.INSTANCE.getVideoCaptureMode()
                                        == 1;
                            } else {
                                darkenRecord = ProcessedIdCache.idSet.contains("darkenOnRecord");
                            }
    
                            if (darkenRecord) {
                                // In this branch only the preview is bound to CameraX; the
                                // FixVideoCapture is not a bound use case, so onAttached is called
                                // on it directly.
                                boundCamera = provider.bindToLifecycle(owner, selector, preview);
                                FixVideoCapture fixCapture = (FixVideoCapture)this.videoCapture;
                                if (fixCapture != null) {
                                    fixCapture.onAttached();
                                }
                            } else {
                                boundCamera = provider.bindToLifecycle(owner, selector,  preview, this.videoCapture);
                            }
                        } else {
                            this.buildImageCapture();
                            boundCamera = provider.bindToLifecycle(owner, selector,
                                    preview, this.imageCapture);
                        }
                        camera = boundCamera;

                        // Once binding succeeds, the bound camera's exposure state is passed to
                        // the focus overlay.
                        if (camera != null) {
                            if (cameraOverlay != null) cameraOverlay.setExposureState(
                                    camera.getCameraInfo().getExposureState());
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Builds the still-capture use case with the aspect ratio from chooseAspectRatio, capture mode
     * 1 (minimize latency) and a 4000x4000 resolution cap. outputWidth and outputHeight store only
     * that cap; getCurrentOutputSize prefers the resolution CameraX reports after binding.
     */
    public final void buildImageCapture() {
        ImageCapture.Builder builder = new ImageCapture.Builder();
        ImageCapture.Builder 
                ratioBuilder = builder.setTargetAspectRatio(
                        chooseAspectRatio(cameraSettings.previewHeight, cameraSettings.previewWidth));

        ImageCapture.Builder sizedBuilder = ratioBuilder.setCaptureMode(1).setMaxResolution(
                new Size(4000, 4000));
        this.imageCapture = sizedBuilder.build();
        this.outputWidth = 4000;
        this.outputHeight = 4000;
    }

    /**
     * Builds the video use case: the output width comes from the device tier and the height keeps
     * the preview's height-to-width ratio. The darken-on-record test picks either a
     * FixVideoCapture tied to the preview's GL core or a plain CustomVideoCapture. Both get the
     * target size, 30 fps, two audio channels and a key-frame interval of 10.
     */
    public final void buildVideoCapture() {
        float ratio = (float)cameraSettings.previewHeight / (float)cameraSettings.previewWidth;
        boolean darkenOnRecord;
        if (CamApp.isDebugBuild && DebugSettings.INSTANCE.getVideoCaptureMode() != 0) {
            darkenOnRecord = DebugSettings.INSTANCE.getVideoCaptureMode()
                    == 1;
        } else {
            darkenOnRecord = ProcessedIdCache.idSet.contains("darkenOnRecord");
        }

        // Width is 2160 when DeviceInfo2 reports failed and darkening is off, else 1440 when it is
        // initialized, else 1080. Example: a preview 1440 wide and 1080 high gives a ratio of
        // 0.75, so a width of 1440 gives a height of 1440 / 0.75 = 1920, truncated to int.
        int width = DeviceInfo2.getInstance().failed && !darkenOnRecord ? 2160
                : (DeviceInfo2.getInstance().initialized ? 1440 : 1080);
        Size outputSize = new Size(width,
                ((int)(width / ratio)));
        if (darkenOnRecord) {
            FixVideoCapture.FixBuilder builder = new FixVideoCapture.FixBuilder();
            builder.getMutableConfig().insertOption(
                    ImageOutputConfig.OPTION_TARGET_RESOLUTION, outputSize);
            builder.getMutableConfig().insertOption(
                    CustomVideoCaptureConfig.OPTION_VIDEO_FRAME_RATE, 30);
            builder.getMutableConfig().insertOption(
                    CustomVideoCaptureConfig.OPTION_AUDIO_CHANNEL_COUNT, 2);
            builder.getMutableConfig().insertOption(
                    CustomVideoCaptureConfig.OPTION_KEY_FRAME_INTERVAL, 10);
            builder.analogCamera = this.analogCamera;
            builder.frame = this.frame;
            builder.initialWidth = 0;
            builder.initialHeight = 0;
            builder.glCore = this.textureView != null ? this.textureView.getGLCore() : null;
            // After building, the capture is told the output size with width and height swapped,
            // and the preview receives its record callback through setRecordCallback.
            this.videoCapture = builder.build();
            ((FixVideoCapture)this.videoCapture).onSuggestedResolutionUpdated(
                    new Size(outputSize.getHeight(), outputSize.getWidth()));
            this.setRecordCallback((FixVideoCapture)this.videoCapture);
        } else {
            CustomVideoCapture.Builder builder = new CustomVideoCapture.Builder();
            builder.getMutableConfig().insertOption(
                    ImageOutputConfig.OPTION_TARGET_RESOLUTION, outputSize);
            builder.getMutableConfig().insertOption(
                    CustomVideoCaptureConfig.OPTION_VIDEO_FRAME_RATE, 30);
            builder.getMutableConfig().insertOption(
                    CustomVideoCaptureConfig.OPTION_AUDIO_CHANNEL_COUNT, 2);
            builder.getMutableConfig().insertOption(
                    CustomVideoCaptureConfig.OPTION_KEY_FRAME_INTERVAL, 10);
            builder.analogCamera = this.analogCamera;
            builder.frame = this.frame;
            builder.initialWidth = 0;
            builder.initialHeight = 0;
            builder.glCore = null;
            this.videoCapture = builder.build();
        }

        // Records the requested size; while recording, getCurrentOutputSize reports the video
        // capture's own videoWidth and videoHeight instead.
        this.outputWidth = outputSize.getWidth();
        this.outputHeight = outputSize.getHeight();
    }

    /**
     * Builds the Preview use case, then adds the preview, grid and focus views in that order, so
     * the focus view is drawn on top. The preview takes the current stateListener, so
     * setStateCallback must run first for it to get one. The grid starts VISIBLE (0) or INVISIBLE
     * (4), based on the stored assist-line setting.
     */
    public final void initViews() {
        Preview.Builder previewBuilder = (new Preview.Builder());
        previewBuilder.setTargetAspectRatio(chooseAspectRatio(cameraSettings.previewHeight, cameraSettings.previewWidth));
        this.preview = previewBuilder.build();
        final CustomPreview customPreview = new CustomPreview(this.getContext(), cameraSettings.previewHeight, cameraSettings.previewWidth);
        customPreview.setStateCallback(this.stateListener);
        ViewGroup.LayoutParams textureViewParams = new ViewGroup.LayoutParams(-1, -1);
        customPreview.setCallback(new CameraHelpDelegate(this));
        addView(customPreview, textureViewParams);
        this.textureView = customPreview;

        GridOverlayView gridOverlayView = new GridOverlayView(this.getContext());
        ViewGroup.LayoutParams gridParams = new ViewGroup.LayoutParams(-1, -1);
        this.addView(gridOverlayView, gridParams);
        gridOverlayView.setVisibility(!AppDataStore.instance.getBoolean(
                "is_assist_line_on", false) ? 4 : 0);
        this.assistLineView = gridOverlayView;

        CameraFocusView cameraFocusView = new CameraFocusView(this.getContext());
        ViewGroup.LayoutParams focusParams = new ViewGroup.LayoutParams(-1, -1);
        this.addView(cameraFocusView, focusParams);
        cameraFocusView.setCameraHelpCallback(new CameraHelpDelegate(this));
        this.cameraOverlay = cameraFocusView;
        // With the views in place, the preview gets its surface and the camera is bound.
        post(new PreviewRunnable(this, 1));
    }


    /**
     * Called while the lens switches: the preview stops drawing frames until CameraActionRunnable
     * clears its switching flags.
     */
    public final void clearPreview() {
        CustomPreview preview = this.textureView;
        if (preview != null) {
            preview.switchingCamera = true;
            preview.waitingFirstFrame = true;
        }
    }

    /**
     * Takes a picture with the bound ImageCapture; consumer gets the upright bitmap as a
     * PhotoResult, or null when there is no capture or it fails.
     */
    public final void takePhotoForBitmapNew(Consumer consumer) {
        ImageCapture capture = this.imageCapture;
        if (capture == null) {
            consumer.accept(null);
            return;
        }
        // The rotation is read now and passed to the callback, so a later setDisplayRotation does
        // not affect this shot.
        capture.takePicture(executor, new TakePhotoForBitmapCallback(consumer, this, captureDisplayRotation));
    }

    private final CameraInfo getCameraInfo() {
        Camera current = this.camera;
        return current != null ? current.getCameraInfo() : null;
    }
    
    public final CameraSelector getCameraSelector() {
        return cameraSettings.selector;
    }

    public final CameraViewCallback getCameraViewCallback() {
        return cameraViewCallback;
    }

    public final int getCaptureDisplayRotation() {
        return captureDisplayRotation;
    }
    
    /**
     * Returns 1.0 while no preview view exists.
     */
    public final float getCurZoomProgress() {
        return textureView != null ? this.textureView.getZoomProgress() : 1.0F;
    }

    /**
     * While recording, reports the video capture's size; otherwise reports the resolution CameraX
     * chose for the ImageCapture. Both paths fall back to outputWidth and outputHeight when the
     * capture or its resolution info is missing.
     */
    public final Size getCurrentOutputSize() {
        if (recording) {
            CustomVideoCapture videoCapture = this.videoCapture;
            return videoCapture != null ? new Size(videoCapture.videoWidth, videoCapture.videoHeight)
                    : 
                    new Size(outputWidth, outputHeight);
        } else {
            ImageCapture imageCapture = this.imageCapture; 
            if (imageCapture != null) {
                ResolutionInfo resolutionInfo = imageCapture.getResolutionInfo();
                if (resolutionInfo != null) {
                    Size s = resolutionInfo.getResolution();
                    int width = s.getWidth();
                    int height = s.getHeight();
                    return new Size(width, height);
                } else return new Size(outputWidth, outputHeight);
                 
            } else return new Size(outputWidth, outputHeight);
        }
    }
 
    /**
     * Returns the last mode stored by applyFlashMode, which for a non-back camera is only
     * remembered and was never applied to hardware.
     */
    public final int getFlashMode() {
        return cameraSettings.state;
    }

    public final float getMaxZoomRatio() {
        return cameraSettings.maxZoomRatio;
    }

    public final float getMinZoomRatio() {
        return cameraSettings.minZoomRatio;
    }

    private final CameraControl getCameraControl() {
        return this.camera != null ? this.camera.getCameraControl() : null;
    }

    /**
     * Returns null when no camera is bound or when its control is not the Camera2 implementation.
     */
    public final Camera2CameraControl getCamera2CameraControl() {
        CameraControl cameraControl = getCameraControl();
        return cameraControl instanceof Camera2CameraControlImpl ? 
                ((Camera2CameraControlImpl)cameraControl).getCamera2CameraControl() : null;
    }

    /**
     * Starts tap-to-focus at view coordinates x and y. It runs only when focusEnabled is set and a
     * camera control, preview view and camera all exist; if any is missing, the flag stays set.
     * The point is mapped with the display-oriented factory over the preview size, flag 7 covers
     * AF, AE and AWB, and CameraX cancels the action after 3 seconds. When the future completes,
     * PreviewRunnable mode 0 runs on the main thread.
     */
    public final void setFocusPoint(float x, float y) {
        if (!this.focusEnabled) return;
        else {
            CameraControl cameraControl = getCameraControl();
            if (cameraControl != null) {
                View textureView = this.textureView;
                if (textureView != null) {
                    Camera camera = this.camera;
                    if (camera != null) {
                        // Cleared before metering starts, so taps that arrive while it runs are
                        // ignored.
                        this.focusEnabled = false;
                        ForwardingRecordListener stateListener = this.stateListener;
                        if (stateListener != null) {
                            stateListener.onProgress(1101);
                        }

                        MeteringPoint point = (new DisplayOrientedMeteringPointFactory(textureView.getDisplay(), camera.getCameraInfo(), cameraSettings.previewHeight, cameraSettings.previewWidth)).createPoint(x, y);
                        FocusMeteringAction focusMeteringAction = (new FocusMeteringAction.Builder(point, 7))
                                .setAutoCancelDuration(3L, TimeUnit.SECONDS)
                                .build();
                        ListenableFuture<FocusMeteringResult> future = cameraControl.startFocusAndMetering(focusMeteringAction);
                        future.addListener(new PreviewRunnable(this, 0), ContextCompat.getMainExecutor(this.getContext()));
                    }
                }
            }
       }
    }

    /**
     * Flash codes are 1001 torch on, 1002 flash on, 1003 flash off and 1004 auto. For the back
     * camera, an unknown code, a camera without flash or a missing control leaves state unchanged.
     */
    public final void applyFlashMode(int state) {
        // only the back camera drives the flash; other cameras just remember the mode
        CameraCapabilities settings = cameraSettings;
        if (!h_2.a(settings.selector, CameraSelector.DEFAULT_BACK_CAMERA)) {
            settings.state = state;
            return;
        }

        if (!settings.hasFlash) return;

        CameraControl cameraControl = this.getCameraControl();
        if (cameraControl != null) {
            switch (state) {
                case 1001:
                    cameraControl.enableTorch(true);
                    break;
                case 1002:
                    // With the emptyOnFlash flag, mode 1002 lights the torch instead of setting
                    // ImageCapture's flash, and 1003 only turns the torch off, leaving
                    // ImageCapture's flash mode as it was.
                    if (ProcessedIdCache.idSet.contains("emptyOnFlash")) {
                        cameraControl.enableTorch(true);
                    } else {
                        cameraControl.enableTorch(false);
                        if (this.imageCapture != null) imageCapture.setFlashMode(ImageCapture.FLASH_MODE_ON);
                    }
                    break;
                case 1003:
                    if (ProcessedIdCache.idSet.contains("emptyOnFlash")) {
                        cameraControl.enableTorch(false);
                    } else {
                        cameraControl.enableTorch(false);
                        if (this.imageCapture != null) imageCapture.setFlashMode(ImageCapture.FLASH_MODE_OFF);
                    }
                    break;
                case 1004:
                    cameraControl.enableTorch(false);
                    if (this.imageCapture != null) imageCapture.setFlashMode(ImageCapture.FLASH_MODE_AUTO);
                    break;
                
                default: return;
            }
            // Reached only after a known code has been applied through the camera control.
            settings.state = state;
        }
    } 

    public final void setCameraViewCallback(CameraViewCallback cameraViewCallback) {
        this.cameraViewCallback = cameraViewCallback;
    }

    public final void setCanZoom(boolean canZoom) {
        if (cameraOverlay != null) cameraOverlay.setCanZoom(canZoom);
    }
    
    public final void setCaptureDisplayRotation(int rotation) {
        this.captureDisplayRotation = rotation;
    } 

    // reduces requested/source frame rate by their greatest common divisor
    public final void setCaptureVideoFrameRate(int videoFrameRate) {
        // Requested rates above 30, or at most 0, become 30. Example: a request of 24 with a 30
        // fps source gives a limit of 24 and a largest common divisor of 6, so the numerator is 4
        // and the denominator 5, and both frame counters restart at 0. A source rate below 1 skips
        // the search and keeps the divisor at 1.
        if (videoCapture != null)  {
            int sourceRate = this.videoCapture.sourceFrameRate;
            if (videoFrameRate > 30 || videoFrameRate <= 0) videoFrameRate = 30;
            int divisor = 1;
            int limit = Math.min(videoFrameRate, sourceRate);

            if (divisor <= limit) {
                int gcd = 1;
                do {
                    if (videoFrameRate % divisor == 0 && sourceRate % divisor == 0) {
                        gcd = divisor;
                    }
                    if (divisor == limit) break;
                    divisor++;
                } while (true);
                divisor = gcd;
            }

            videoCapture.frameRateNumerator = videoFrameRate / divisor;
            videoCapture.frameRateDenominator = sourceRate / divisor;
            videoCapture.keptFrameCount = 0;
            videoCapture.receivedFrameCount = 0;
        }
    }

    // keeps the current rotation until the device turns well past the boundary
    public final void setDisplayRotation(int degrees) {
        // The current orientation implied by captureDisplayRotation: 270 maps back to 90, and 90
        // maps back to 270.
        int rotation = (360 - captureDisplayRotation) % 360;
        int surfaceRotation = 0;
        boolean leftCurrent;
        switch (rotation) {
            case 0:
                // An orientation is left only 20 degrees past the 45-degree midpoint. From 0 the
                // device must reach 65 or 295, so 60 keeps 0 while 70 leaves it.
                leftCurrent = degrees >= 65 && degrees <= 295;
                break;
            case 90:
                leftCurrent = degrees <= 25 || degrees >= 155;
                break;
            case 180:
                leftCurrent = degrees <= 115 || degrees > 245;
                break;
            case 270:
                leftCurrent = degrees <= 205 || degrees >= 335;
                break;
            default:
                leftCurrent = true;
        }

        // On leaving, the orientation snaps to the nearest quarter turn; for 70 degrees that is
        // 90.
        if (leftCurrent) {
            if (degrees >= 45 && degrees < 315) {
                if (degrees < 135) rotation = 90;
                else if (degrees < 225) rotation = 180;
                else rotation = 270;
            } else {
                rotation = 0;
            }
        }

        // Maps the orientation to captureDisplayRotation and a Surface rotation constant.
        // Orientation 90 gives 270 and ROTATION_270 (3), so the 70-degree example ends with
        // captureDisplayRotation 270.
        switch (rotation) {
            case 0:
                captureDisplayRotation = 0;
                break;
            case 90:
                captureDisplayRotation = 270;
                surfaceRotation = 3;
                break;
            case 180:
                captureDisplayRotation = 180;
                surfaceRotation = 2;
                break;
            case 270:
                captureDisplayRotation = 90;
                surfaceRotation = 1;
                break;
            default:
                surfaceRotation = degrees;
        }

        // Only the ImageCapture target rotation is updated, and only when it differs from the
        // current one.
        if (imageCapture != null) {
            ImageCapture imgCapture = imageCapture;
            if (imgCapture.getTargetRotation() != surfaceRotation) imgCapture.setTargetRotation(surfaceRotation);
        }
    }

    public final void setMaxRecordTime(float maxTime) {
        if (videoCapture != null) videoCapture.maxRecordTime = maxTime;
    }

    /**
     * Wraps the listener in a ForwardingRecordListener for this view; call it before initViews,
     * which passes the wrapper to the preview.
     */
    public final void setStateCallback(RecordEventListener listener) {
        stateListener = new ForwardingRecordListener(this, listener);
    }

    public final void setZoomProgress(float progress) {
        if (cameraOverlay != null) cameraOverlay.setCurZoomScale(progress);
    }

    // 0 selects 4:3, 1 selects 16:9; some devices are pinned to one of them
    public static int chooseAspectRatio(int height, int width) {
        // Returns 1 when one of the Build.MANUFACTURER and Build.MODEL checks matches (the PDYM20
        // check only on SDK 31) or when backCaptureStretch_4_3 is cached. Otherwise it returns 0
        // for the SM-J730GM check or the frontPreviewStretch_16_9 flag, and failing both it picks
        // whichever of 4:3 and 16:9 is nearer to the long-to-short side ratio.
        boolean wide = kotlin.text.v_2.A("OPPO", Build.MANUFACTURER);
        boolean standard = true;
        
        if (wide && kotlin.text.v_2.A("PDSM00", Build.MODEL)) {
            wide = true;
        } else {
            boolean matches;
            if (kotlin.text.v_2.A("OPPO", Build.MANUFACTURER) && kotlin.text.v_2.A("PDYM20", Build.MODEL)
                    && Build.VERSION.SDK_INT == 31) matches = true;
            else matches = false;

            if (matches) wide = true;
            else {
                if (kotlin.text.v_2.A("SM-T580", Build.MODEL) && kotlin.text.v_2.A(
                        "samsung", Build.MANUFACTURER)) matches = true;
                else matches = false;

                if (matches) wide = true;
                else {
                    if (kotlin.text.v_2.A("SM-J710MN", Build.MODEL) && kotlin.text.v_2.A(
                            "samsung", Build.MANUFACTURER)) {
                        matches = true;
                    } else matches = false;

                    if (matches) wide = true;
                    else wide = ProcessedIdCache.idSet.contains("backCaptureStretch_4_3");
                }
            }
        }

        if (wide) return 1;
    
        else {
            if (kotlin.text.v_2.A("SM-J730GM", Build.MODEL) && kotlin.text.v_2.A("samsung", Build.MANUFACTURER)) {
                wide = true;
            } else wide = false;

            if (!wide) standard = ProcessedIdCache.idSet.contains("frontPreviewStretch_16_9");
            if (standard) return 0;
            
            // Example: 1920 by 1080 gives 1.778, which is 0 from 16:9 and 0.444 from 4:3, so the
            // result is 1; 1440 by 1080 gives 1.333, so the result is 0. A tie goes to 0.
            double ratio = (double)Math.max(height, width) / (double)Math.min(
                    height, width);
            double fourThree = 1.3333333333333333;
            double sixteenNine = 1.7777777777777777;
            return Math.abs(ratio - fourThree) <= Math.abs(
                    ratio - sixteenNine) ? 0 : 1;
        }
    }

    public static final int DEFAULT_INT;

    static {
        DEFAULT_INT = 0;
    }
}
