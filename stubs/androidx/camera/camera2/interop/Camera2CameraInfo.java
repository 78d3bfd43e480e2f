// Stand-in for CameraX camera2 interop (not served): Camera2 characteristics of a camera. The
// stand-in camera publishes none, so every key reads as absent (null).
package androidx.camera.camera2.interop;

import android.hardware.camera2.CameraCharacteristics;

public final class Camera2CameraInfo {
    public Camera2CameraInfo() {
    }

    public <ValueT> ValueT getCameraCharacteristic(CameraCharacteristics.Key<ValueT> key) {
        return null;
    }
}
