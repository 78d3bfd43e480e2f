package errors;

/** Thrown when a lateinit property is read before it was set. */
public final class LateinitAccessException extends RuntimeException {
    public LateinitAccessException(String message) {
        super(message);
    }
}
