// Stand-in for CameraX (not served): a focus/metering point in normalised (0..1) coordinates.
package androidx.camera.core;

public final class MeteringPoint {
    final float x;
    final float y;

    MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
