// Stand-in for CameraX (not served): the photo use case. A capture is a JPEG of the stand-in
// camera's scene at the bound resolution, lit by the flash when the flash mode is on; the
// rotation reported with it follows the target rotation as CameraX computes it.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableOptionsBundle;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageCapture extends UseCase {
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;

    private static final ExecutorService captureExecutor = Executors.newSingleThreadExecutor();

    private final Size maxResolution;
    private volatile int flashMode = FLASH_MODE_OFF;
    /**
     * Starts at ROTATION_0, whereas CameraX defaults the target rotation to the default display's
     * rotation when the use case is built.
     */
    private volatile int targetRotation = Surface.ROTATION_0;

    private ImageCapture(Config config, Size maxResolution) {
        super(config);
        this.maxResolution = maxResolution;
    }

    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    public void setTargetRotation(int rotation) {
        this.targetRotation = rotation;
    }

    /** Null until bound. */
    public ResolutionInfo getResolutionInfo() {
        Size resolution = attachedResolution;
        return resolution != null ? new ResolutionInfo(resolution) : null;
    }

    /** Scales the suggested size down, keeping its aspect ratio, to fit the maximum resolution. */
    @Override
    public Size onSuggestedResolutionUpdated(Size suggestedResolution) {
        if (maxResolution == null) {
            return suggestedResolution;
        }
        // Any scaled size is allowed; for example, 4000 × 3000 with a maximum of 1920 × 1080
        // scales by 0.36 to 1440 × 1080. CameraX instead picks one of the camera's supported
        // output sizes that is no larger than the maximum.
        float scale = Math.min(1f, Math.min(
                (float) maxResolution.getWidth() / suggestedResolution.getWidth(),
                (float) maxResolution.getHeight() / suggestedResolution.getHeight()));
        return new Size(Math.round(suggestedResolution.getWidth() * scale),
                Math.round(suggestedResolution.getHeight() * scale));
    }

    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        StandInCamera boundCamera = camera;
        Size size = attachedResolution;
        if (boundCamera == null) {
            executor.execute(() -> callback.onError(new ImageCaptureException(
                    ImageCaptureException.ERROR_INVALID_CAMERA, "Not bound to a valid Camera [" + this + "]", null)));
            return;
        }
        // Only FLASH_MODE_ON fires the flash here, whereas in CameraX FLASH_MODE_AUTO can also
        // fire it when the scene is dark.
        boolean flash = flashMode == FLASH_MODE_ON && boundCamera.getCameraInfo().hasFlashUnit();
        int color = boundCamera.frameColor(flash);
        int relativeDegrees = targetRotation * 90;
        int sensorDegrees = boundCamera.getCameraInfo().getSensorRotationDegrees();
        int rotationDegrees = boundCamera.front ? (sensorDegrees + relativeDegrees) % 360
                : (sensorDegrees - relativeDegrees + 360) % 360;
        captureExecutor.execute(() -> {
            try {
                Bitmap bitmap = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(color);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                bitmap.recycle();
                ImageProxy image = new JpegImage(size, out.toByteArray(), rotationDegrees);
                executor.execute(() -> callback.onCaptureSuccess(image));
            } catch (RuntimeException e) {
                executor.execute(() -> callback.onError(new ImageCaptureException(
                        ImageCaptureException.ERROR_CAPTURE_FAILED, "Capture failed", e)));
            }
        });
    }

    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
        }

        public void onError(ImageCaptureException exception) {
        }
    }

    public static final class Builder {
        private final MutableOptionsBundle config = MutableOptionsBundle.create();
        private Size maxResolution;

        /** 0 is 4:3, 1 is 16:9. */
        public Builder setTargetAspectRatio(int aspectRatio) {
            config.insertOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO, aspectRatio);
            return this;
        }

        /** The stand-in camera captures at once in every mode (0 quality, 1 latency). */
        public Builder setCaptureMode(int captureMode) {
            return this;
        }

        public Builder setMaxResolution(Size resolution) {
            this.maxResolution = resolution;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(config, maxResolution);
        }
    }

    /** A JPEG held in memory; closing it frees nothing native. */
    private static final class JpegImage implements ImageProxy {
        private final Size size;
        private final byte[] jpeg;
        private final int rotationDegrees;

        JpegImage(Size size, byte[] jpeg, int rotationDegrees) {
            this.size = size;
            this.jpeg = jpeg;
            this.rotationDegrees = rotationDegrees;
        }

        @Override
        public void close() {
        }

        @Override
        public int getFormat() {
            return ImageFormat.JPEG;
        }

        @Override
        public int getWidth() {
            return size.getWidth();
        }

        @Override
        public int getHeight() {
            return size.getHeight();
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return new PlaneProxy[]{() -> ByteBuffer.wrap(jpeg)};
        }

        @Override
        public ImageInfo getImageInfo() {
            return () -> rotationDegrees;
        }
    }
}
