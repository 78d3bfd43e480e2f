// Stand-in for CameraX camera2 interop (not served): Camera2 capture-request control of a camera;
// the app only reads it, no member is called.
package androidx.camera.camera2.interop;

public final class Camera2CameraControl {
    public Camera2CameraControl() {
    }
}
