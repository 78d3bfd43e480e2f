// Stand-in for CameraX's camera2 backend (not served): the CameraControl of the stand-in camera.
// Torch and exposure change what the camera films; focusing on the flat scene always succeeds.
package androidx.camera.camera2.internal;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.StandInCamera;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class Camera2CameraControlImpl implements CameraControl {
    private final StandInCamera camera;
    private final Camera2CameraControl camera2CameraControl = new Camera2CameraControl();

    public Camera2CameraControlImpl(StandInCamera camera) {
        this.camera = camera;
    }

    public Camera2CameraControl getCamera2CameraControl() {
        return camera2CameraControl;
    }

    @Override
    public ListenableFuture<Void> enableTorch(boolean torch) {
        if (!camera.getCameraInfo().hasFlashUnit()) {
            return Futures.immediateFailedFuture(new IllegalStateException("No flash unit"));
        }
        // The torch changes at once, whereas CameraX fails with OperationCanceledException while
        // the camera is not active.
        camera.torch = torch;
        return Futures.immediateFuture(null);
    }

    @Override
    public ListenableFuture<Integer> setExposureCompensationIndex(int value) {
        if (value < StandInCamera.MIN_EXPOSURE_INDEX || value > StandInCamera.MAX_EXPOSURE_INDEX) {
            return Futures.immediateFailedFuture(new IllegalArgumentException("Requested ExposureCompensation "
                    + value + " is not within valid range [" + StandInCamera.MIN_EXPOSURE_INDEX + ".."
                    + StandInCamera.MAX_EXPOSURE_INDEX + "]"));
        }
        camera.exposureIndex = value;
        return Futures.immediateFuture(value);
    }

    @Override
    public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
        return Futures.immediateFuture(new FocusMeteringResult(true));
    }
}
