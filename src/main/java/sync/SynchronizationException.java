/*
 * Unchecked error thrown when a lock can't be had, keeping its cause.
 */
package sync;

public class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
