// Stand-in for CameraX (not served): the zoom range of a camera.
package androidx.camera.core;

public interface ZoomState {
    float getMaxZoomRatio();

    float getMinZoomRatio();
}
