package app.refentry;

import androidx.core.util.Supplier;

/**
 * Kind 0 supplies the entry and its key as text and needs a non-null entry. Any other kind
 * supplies whether entry is non-null.
 */
public final class EntrySupplier implements Supplier<Object> {

    public final RefEntry entry;
    public final int kind;

    public EntrySupplier(RefEntry entry, int kind) {
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return entry + " " + entry.key;
            default:
                return entry != null;
        }
    }
}
