package app.key;

/**
 * Names a pass in a chain. Keys have no state: a pass is found only by the very key object it
 * returns from getKey().
 */
public final class PassKey {
}
