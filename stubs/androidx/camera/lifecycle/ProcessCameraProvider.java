// Stand-in for CameraX (not served): binds use cases to the stand-in device, which has a back and
// a front camera. Each selector keeps one camera object, as CameraX does; use cases stay bound
// until unbound or until their lifecycle is destroyed.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.StandInCamera;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ProcessCameraProvider {
    private static ProcessCameraProvider instance;

    private final StandInCamera backCamera = new StandInCamera(false);
    private final StandInCamera frontCamera = new StandInCamera(true);
    private final Map<UseCase, LifecycleOwner> bound = new LinkedHashMap<>();
    private final Set<LifecycleOwner> observedOwners = new HashSet<>();

    private ProcessCameraProvider() {
    }

    /**
     * The future is already complete; CameraX completes it only after initialising.
     */
    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (instance == null) {
            instance = new ProcessCameraProvider();
        }
        return Futures.immediateFuture(instance);
    }

    public boolean hasCamera(CameraSelector cameraSelector) throws CameraInfoUnavailableException {
        return cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA || cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA;
    }

    /**
     * Unlike CameraX, there is no main-thread check, and any selector other than the two DEFAULT
     * objects throws, even one that names an existing lens.
     */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        if (cameraSelector != CameraSelector.DEFAULT_BACK_CAMERA && cameraSelector != CameraSelector.DEFAULT_FRONT_CAMERA) {
            throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
        }
        StandInCamera camera = cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA ? frontCamera : backCamera;
        for (UseCase useCase : useCases) {
            LifecycleOwner owner = bound.get(useCase);
            if (owner != null && owner != lifecycleOwner) {
                throw new IllegalStateException("Use case " + useCase + " already bound to a different lifecycle.");
            }
        }
        for (UseCase useCase : useCases) {
            // A use case already bound to this owner stays on its first camera even when the
            // selector names the other one, where CameraX throws IllegalStateException.
            if (!bound.containsKey(useCase)) {
                bound.put(useCase, lifecycleOwner);
                useCase.bindToCamera(camera);
            }
        }
        if (observedOwners.add(lifecycleOwner)) {
            lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                // Only destruction unbinds here, whereas CameraX also stops the camera on ON_STOP.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    observedOwners.remove(source);
                    unbindOwner(source);
                }
            });
        }
        return camera;
    }

    public void unbindAll() {
        for (UseCase useCase : new ArrayList<>(bound.keySet())) {
            bound.remove(useCase);
            useCase.unbindFromCamera();
        }
    }

    private void unbindOwner(LifecycleOwner owner) {
        for (Map.Entry<UseCase, LifecycleOwner> entry : new ArrayList<>(bound.entrySet())) {
            if (entry.getValue() == owner) {
                bound.remove(entry.getKey());
                entry.getKey().unbindFromCamera();
            }
        }
    }
}
