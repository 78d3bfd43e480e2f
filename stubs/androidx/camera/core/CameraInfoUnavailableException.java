// Stand-in for CameraX (not served): thrown when camera facts can't be read.
package androidx.camera.core;

public final class CameraInfoUnavailableException extends Exception {
    public CameraInfoUnavailableException(String message) {
        super(message);
    }
}
