package androidx.camera.camera2.interop;

import deferred.DeferredHandler;
import deferred.DeferredProvider;

/**
 * Handlers told apart by kind: 27 chains two handlers, calling first a then b with the provider.
 */
public final class e_2 implements DeferredHandler {
    public final int kind;
    public final Object a;
    public final Object b;

    public e_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void onResult(DeferredProvider provider) {
        switch (kind) {
            case 27:
                ((DeferredHandler) a).onResult(provider);
                ((DeferredHandler) b).onResult(provider);
                break;
            default:
                throw new IllegalStateException("no case for kind " + kind);
        }
    }
}
