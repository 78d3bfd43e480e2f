// Stand-in for CameraX (not served): the surface processor of camera effects. There is no GL
// renderer behind it, so g, the task that sets the renderer up with a shader, completes at once.
package androidx.camera.core.processing;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class DefaultSurfaceProcessor {
    public static void g(DefaultSurfaceProcessor processor, ShaderProvider shaderProvider, CallbackToFutureAdapter.Completer completer) {
        completer.set(null);
    }
}
