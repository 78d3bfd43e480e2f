// Stand-in for CameraX (not served): a bound camera, here always a StandInCamera.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
