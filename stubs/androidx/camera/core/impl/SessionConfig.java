// Stand-in for CameraX (not served): a capture session's setup (the surfaces a use case has the
// camera draw into) and its error callback. The stand-in camera's sessions don't fail, so no error
// is ever reported.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SessionConfig {
    private final List<DeferrableSurface> surfaces;

    private SessionConfig(List<DeferrableSurface> surfaces) {
        this.surfaces = Collections.unmodifiableList(surfaces);
    }

    public List<DeferrableSurface> getSurfaces() {
        return surfaces;
    }

    public static final class Builder {
        private final List<DeferrableSurface> surfaces = new ArrayList<>();

        public Builder addSurface(DeferrableSurface surface) {
            surfaces.add(surface);
            return this;
        }

        public SessionConfig build() {
            return new SessionConfig(new ArrayList<>(surfaces));
        }
    }

    public interface ErrorListener {
        void onError(SessionConfig sessionConfig, SessionError error);
    }

    public enum SessionError {
        SESSION_ERROR_SURFACE_NEEDS_RESET,
        SESSION_ERROR_UNKNOWN
    }
}
