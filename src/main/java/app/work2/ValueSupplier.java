/*
 * Supplies one value of type T each time get is called.
 */
package app.work2;

public interface ValueSupplier<T> {
    T get();
}
