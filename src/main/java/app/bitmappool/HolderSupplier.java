/*
 * Lazily supplies a value about a holder: kind 0 gives the holder's text plus its key (so holder
 * must be non-null), any other kind gives whether the holder is non-null.
 */
package app.bitmappool;

import androidx.core.util.Supplier;

public final class HolderSupplier implements Supplier<Object> {

    public final RefHolder holder;
    public final int kind;

    public HolderSupplier(RefHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return holder + " " + holder.key;
            default:
                return holder != null;
        }
    }
}
