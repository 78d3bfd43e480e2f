package app.refentry;

import androidx.core.util.Supplier;

import app.bitmappool.RefVelraTra;

/**
 * Kind 0 supplies the pool's initialized flag as text; any other kind supplies the flag itself.
 */
public final class PoolSupplier implements Supplier<Object> {

    public final RefVelraTra pool;
    public final int kind;

    public PoolSupplier(RefVelraTra pool, int kind) {
        this.kind = kind;
        this.pool = pool;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return "" + pool.initialized;
            default:
                return pool.initialized;
        }
    }
}
