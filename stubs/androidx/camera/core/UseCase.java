// Stand-in for CameraX (not served): base of the use cases bound to a camera. Binding calls
// onAttached, then onSuggestedResolutionUpdated with the size the stand-in camera streams at;
// unbinding calls onDetached.
package androidx.camera.core;

import android.util.Size;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableOptionsBundle;

public abstract class UseCase {
    private final Config currentConfig;
    StandInCamera camera;
    Size attachedResolution;

    protected UseCase(Config currentConfig) {
        this.currentConfig = currentConfig != null ? currentConfig : MutableOptionsBundle.create();
    }

    public Config getCurrentConfig() {
        return currentConfig;
    }

    /** Called by ProcessCameraProvider.bindToLifecycle. */
    public final void bindToCamera(StandInCamera camera) {
        this.camera = camera;
        onAttached();
        attachedResolution = onSuggestedResolutionUpdated(camera.streamSize(currentConfig));
        onBound();
    }

    /** Called by ProcessCameraProvider when the use case is unbound. */
    public final void unbindFromCamera() {
        onUnbound();
        camera = null;
        attachedResolution = null;
        onDetached();
    }

    public void onAttached() {
    }

    public void onDetached() {
    }

    /** Returns the resolution the use case will run at. */
    public Size onSuggestedResolutionUpdated(Size suggestedResolution) {
        return suggestedResolution;
    }

    /** Asks the camera to rebuild the session; the stand-in camera keeps no session, so nothing restarts. */
    public void notifyReset() {
    }

    void onBound() {
    }

    void onUnbound() {
    }
}
