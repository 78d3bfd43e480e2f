// Stand-in for CameraX (not served): turns a tap on the preview into a normalised metering point.
package androidx.camera.core;

import android.view.Display;

public final class DisplayOrientedMeteringPointFactory {
    private final float width;
    private final float height;

    public DisplayOrientedMeteringPointFactory(Display display, CameraInfo cameraInfo, float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** x and y are in the width/height given above; the point is clamped to the frame. */
    public MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint(Math.max(0f, Math.min(1f, x / width)), Math.max(0f, Math.min(1f, y / height)));
    }
}
