// Stand-in for CameraX (not served): base of the use cases bound to a camera. Binding calls
// onAttached, then onSuggestedResolutionUpdated with the size the stand-in camera streams at;
// unbinding calls onDetached. While bound, the stand-in camera draws its scene about 30 times a
// second into the surfaces of the use case's session config (updateSessionConfig).
package androidx.camera.core;

import android.graphics.Canvas;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.SessionConfig;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class UseCase {
    private final Config currentConfig;
    StandInCamera camera;
    Size attachedResolution;
    /** The thread the stand-in camera draws session frames on. */
    public static final String SESSION_THREAD = "standin-camera-session";
    private SessionConfig sessionConfig;
    private ScheduledExecutorService feed;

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
        startFeed();
    }

    /** Called by ProcessCameraProvider when the use case is unbound. */
    public final void unbindFromCamera() {
        stopFeed();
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

    /** The surfaces the camera is to draw into for this use case, from now on. */
    protected void updateSessionConfig(SessionConfig sessionConfig) {
        this.sessionConfig = sessionConfig;
        stopFeed();
        if (camera != null) {
            startFeed();
        }
    }

    private synchronized void startFeed() {
        SessionConfig config = sessionConfig;
        if (config == null || config.getSurfaces().isEmpty()) {
            return;
        }
        StandInCamera source = camera;
        feed = Executors.newSingleThreadScheduledExecutor(runnable -> new Thread(runnable, SESSION_THREAD));
        feed.scheduleAtFixedRate(() -> {
            for (DeferrableSurface deferrable : config.getSurfaces()) {
                try {
                    Surface surface = deferrable.getSurface().get();
                    Canvas canvas = surface.lockCanvas(null);
                    canvas.drawColor(source.frameColor(false));
                    surface.unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                    // The surface is gone (closed or released): the camera stops feeding it.
                }
            }
        }, 0L, 33L, TimeUnit.MILLISECONDS);
    }

    private synchronized void stopFeed() {
        if (feed != null) {
            feed.shutdownNow();
            feed = null;
        }
    }

    /** Asks the camera to rebuild the session; the stand-in camera keeps no session, so nothing restarts. */
    public void notifyReset() {
    }

    void onBound() {
    }

    void onUnbound() {
    }
}
