// Stand-in for CameraX's camera2 backend (not served): the CameraInfo of the stand-in camera.
// Sensor mounted at 90 degrees (back) or 270 (front), a flash on the back only, zoom 1x to 4x,
// exposure compensation -12..12 in steps of 1/6 EV.
package androidx.camera.camera2.internal;

import android.util.Range;
import android.util.Rational;

import androidx.camera.camera2.interop.Camera2CameraInfo;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.ExposureState;
import androidx.camera.core.StandInCamera;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class Camera2CameraInfoImpl implements CameraInfo {
    private final StandInCamera camera;
    private final Camera2CameraInfo camera2CameraInfo = new Camera2CameraInfo();
    private final MutableLiveData<ZoomState> zoomState;

    public Camera2CameraInfoImpl(StandInCamera camera) {
        this.camera = camera;
        // This ZoomState is set once and never replaced, whereas CameraX posts a new one whenever
        // the zoom ratio changes.
        this.zoomState = new MutableLiveData<>(new ZoomState() {
            @Override
            public float getMaxZoomRatio() {
                return 4.0f;
            }

            @Override
            public float getMinZoomRatio() {
                return 1.0f;
            }
        });
    }

    public Camera2CameraInfo getCamera2CameraInfo() {
        return camera2CameraInfo;
    }

    @Override
    public int getSensorRotationDegrees() {
        return camera.front ? 270 : 90;
    }

    @Override
    public boolean hasFlashUnit() {
        return !camera.front;
    }

    @Override
    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }

    @Override
    public ExposureState getExposureState() {
        return new ExposureState() {
            @Override
            public Range<Integer> getExposureCompensationRange() {
                return new Range<>(StandInCamera.MIN_EXPOSURE_INDEX, StandInCamera.MAX_EXPOSURE_INDEX);
            }

            @Override
            public Rational getExposureCompensationStep() {
                return new Rational(1, 6);
            }
        };
    }
}
