package androidx.media3.exoplayer.offline;

import app.container.DependencyContainer;
import app.inject.Factory;

/** A factory that always hands out the value it holds. */
public final class h_2 implements Factory {
    public final Object a;
    public final int b;

    public h_2(Object value, int kind) {
        this.a = value;
        this.b = kind;
    }

    @Override
    public final Object create(DependencyContainer container) {
        return a;
    }
}
