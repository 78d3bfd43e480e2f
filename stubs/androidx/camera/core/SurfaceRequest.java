// Stand-in for CameraX (not served): a preview's request for a Surface. Once the app provides
// one, the stand-in camera draws its scene into it about 30 times a second until the request
// closes (unbind or a new request); then the result listener hears that the surface was used.
package androidx.camera.core;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SurfaceRequest {
    private final StandInCamera camera;
    private final TransformationInfo transformationInfo;
    private Surface surface;
    private Executor resultExecutor;
    private Consumer<Result> resultListener;
    private ScheduledExecutorService feed;
    private boolean closed;

    SurfaceRequest(StandInCamera camera, Size resolution, int targetRotation) {
        this.camera = camera;
        this.transformationInfo = new TransformationInfo(
                new Rect(0, 0, resolution.getWidth(), resolution.getHeight()),
                camera.getCameraInfo().getSensorRotationDegrees(), targetRotation);
    }

    public synchronized void provideSurface(Surface surface, Executor executor, Consumer<Result> resultListener) {
        if (closed || this.surface != null) {
            int code = closed ? Result.RESULT_REQUEST_CANCELLED : Result.RESULT_SURFACE_ALREADY_PROVIDED;
            executor.execute(() -> resultListener.accept(new Result(code, surface)));
            return;
        }
        this.surface = surface;
        this.resultExecutor = executor;
        this.resultListener = resultListener;
        feed = Executors.newSingleThreadScheduledExecutor();
        feed.scheduleAtFixedRate(this::drawFrame, 0L, 33L, TimeUnit.MILLISECONDS);
    }

    /**
     * Sends the fixed transformation info once and keeps no listener, so no later update ever
     * follows; CameraX keeps the listener and sends each new transformation info to it.
     */
    public void setTransformationInfoListener(Executor executor, TransformationInfoListener listener) {
        executor.execute(() -> listener.onTransformationInfoUpdate(transformationInfo));
    }

    private void drawFrame() {
        try {
            Canvas canvas = surface.lockCanvas(null);
            canvas.drawColor(camera.frameColor(false));
            surface.unlockCanvasAndPost(canvas);
        } catch (RuntimeException e) {
            // The surface is gone (released or abandoned): the camera stops feeding it.
            feed.shutdown();
        }
    }

    synchronized void close() {
        if (closed) {
            return;
        }
        closed = true;
        if (feed != null) {
            feed.shutdownNow();
            Surface used = surface;
            Consumer<Result> listener = resultListener;
            resultExecutor.execute(() -> listener.accept(new Result(Result.RESULT_SURFACE_USED_SUCCESSFULLY, used)));
        }
    }

    public interface TransformationInfoListener {
        void onTransformationInfoUpdate(TransformationInfo transformationInfo);
    }

    public static final class TransformationInfo {
        private final Rect cropRect;
        private final int rotationDegrees;
        private final int targetRotation;

        TransformationInfo(Rect cropRect, int rotationDegrees, int targetRotation) {
            this.cropRect = cropRect;
            this.rotationDegrees = rotationDegrees;
            this.targetRotation = targetRotation;
        }

        public Rect getCropRect() {
            return cropRect;
        }

        public int getRotationDegrees() {
            return rotationDegrees;
        }

        public int getTargetRotation() {
            return targetRotation;
        }
    }

    public static final class Result {
        public static final int RESULT_SURFACE_USED_SUCCESSFULLY = 0;
        public static final int RESULT_REQUEST_CANCELLED = 1;
        public static final int RESULT_SURFACE_ALREADY_PROVIDED = 3;

        private final int resultCode;
        private final Surface surface;

        Result(int resultCode, Surface surface) {
            this.resultCode = resultCode;
            this.surface = surface;
        }

        public int getResultCode() {
            return resultCode;
        }

        public Surface getSurface() {
            return surface;
        }
    }
}
