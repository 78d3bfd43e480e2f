package runtime;

/**
 * Java's way to kotlin.Result's constructor: a successful Result is its value itself, so the value
 * handed to Continuation.resumeWith is returned as it is.
 */
public final class ResultValue {
    private ResultValue() {
    }

    public static Object constructor_impl(Object value) {
        return value;
    }
}
