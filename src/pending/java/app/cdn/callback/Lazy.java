package app.cdn.callback;

/** A value made on first get() and kept after. */
public interface Lazy {
    Object get();
}
