// Stand-in for CameraX (not served): the preview use case. While bound and given a surface
// provider, it sends the provider a SurfaceRequest (on the main thread) that the stand-in camera
// feeds; rebinding or a new provider closes the old request and sends a new one.
package androidx.camera.core;

import android.view.Surface;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;
    private SurfaceRequest surfaceRequest;

    private Preview(Config config) {
        super(config);
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        if (camera != null) {
            sendSurfaceRequest();
        }
    }

    @Override
    void onBound() {
        sendSurfaceRequest();
    }

    @Override
    void onUnbound() {
        closeSurfaceRequest();
    }

    private void sendSurfaceRequest() {
        closeSurfaceRequest();
        SurfaceProvider provider = surfaceProvider;
        if (provider == null) {
            return;
        }
        SurfaceRequest request = new SurfaceRequest(camera, attachedResolution, Surface.ROTATION_0);
        surfaceRequest = request;
        CameraXExecutors.mainThreadExecutor().execute(() -> provider.onSurfaceRequested(request));
    }

    private void closeSurfaceRequest() {
        if (surfaceRequest != null) {
            surfaceRequest.close();
            surfaceRequest = null;
        }
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static final class Builder {
        private final MutableOptionsBundle config = MutableOptionsBundle.create();

        /** 0 is 4:3, 1 is 16:9. */
        public Builder setTargetAspectRatio(int aspectRatio) {
            config.insertOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO, aspectRatio);
            return this;
        }

        public Preview build() {
            return new Preview(config);
        }
    }
}
