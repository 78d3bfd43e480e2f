// Stand-in for CameraX (not served): facts about a bound camera.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    int getSensorRotationDegrees();

    boolean hasFlashUnit();

    LiveData<ZoomState> getZoomState();

    ExposureState getExposureState();
}
