// Stand-in for CameraX (not served): a Surface handed to the camera; its termination future
// completes once it is closed.
package androidx.camera.core.impl;

import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public abstract class DeferrableSurface {
    private final SettableFuture<Void> terminationFuture = SettableFuture.create();

    public final ListenableFuture<Surface> getSurface() {
        return provideSurface();
    }

    protected abstract ListenableFuture<Surface> provideSurface();

    public void close() {
        terminationFuture.set(null);
    }

    public ListenableFuture<Void> getTerminationFuture() {
        return terminationFuture;
    }
}
