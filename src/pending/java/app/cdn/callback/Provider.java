package app.cdn.callback;

/** Hands out a value when asked. */
public interface Provider {
    Object get();
}
