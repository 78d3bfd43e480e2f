/*
 * Supplier that builds a new object on each call, chosen by kind: 0 gives a VideoFrame, 1 a
 * PoolEntry, 2 a PoolRecord and any other value an ObjectHolder.
 */
package app.render;

import androidx.core.util.Supplier;

import app.holder.ObjectHolder;
import app.pool.PoolEntry;
import app.pool.PoolRecord;

public final class ObjectFactory implements Supplier {
    public final int kind;

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new VideoFrame();
            case 1:
                return new PoolEntry();
            case 2:
                return new PoolRecord();
            default:
                return new ObjectHolder();
        }
    }

    public ObjectFactory(int kind) {
        this.kind = kind;
    }
}
