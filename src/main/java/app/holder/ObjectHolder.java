package app.holder;

/**
 * Pooled object that ObjectFactory hands out for kinds other than 0, 1 and 2; no caller reads
 * anything from it.
 */
public final class ObjectHolder {
    public ObjectHolder() {
    }
}
