// Stand-in for CameraX (not served): a capture session's setup and its error callback. The
// stand-in camera's sessions don't fail, so no error is ever reported.
package androidx.camera.core.impl;

public final class SessionConfig {
    public interface ErrorListener {
        void onError(SessionConfig sessionConfig, SessionError error);
    }

    public enum SessionError {
        SESSION_ERROR_SURFACE_NEEDS_RESET,
        SESSION_ERROR_UNKNOWN
    }
}
