package androidx.camera.camera2.internal.compat.workaround;

import store.EventStore;
import sync.CriticalSection;

/**
 * Kind 23: cleans up the event store, returning the number of events dropped.
 */
public final class a_2 implements CriticalSection {
    public final Object b;
    public final int c;

    public a_2(Object target, int kind) {
        this.b = target;
        this.c = kind;
    }

    @Override
    public final Object execute() {
        return ((EventStore) b).cleanUp();
    }
}
