// Stand-in for CameraX (not served): executors CameraX hands out.
package androidx.camera.core.impl.utils.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class CameraXExecutors {
    private static Executor mainThreadExecutor;

    private CameraXExecutors() {
    }

    /** Posts each task to the main looper. */
    public static synchronized Executor mainThreadExecutor() {
        if (mainThreadExecutor == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            mainThreadExecutor = handler::post;
        }
        return mainThreadExecutor;
    }
}
