// Stand-in for CameraX (not served): a DeferrableSurface whose Surface already exists.
package androidx.camera.core.impl;

import android.view.Surface;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ImmediateSurface extends DeferrableSurface {
    private final Surface surface;

    public ImmediateSurface(Surface surface) {
        this.surface = surface;
    }

    @Override
    protected ListenableFuture<Surface> provideSurface() {
        return Futures.immediateFuture(surface);
    }
}
