/*
 * Unchecked exception that ThumbClient.throwIfCancelled throws on cancellation and ThumbTask
 * catches to end a cancelled request quietly.
 */
package app.thumb;

public final class ThumbException extends RuntimeException {

    public ThumbException() {
    }

    public ThumbException(String message) {
        super(message);
    }

    public ThumbException(String message, Throwable cause) {
        super(message, cause);
    }

    public ThumbException(Throwable cause) {
        super(cause);
    }
}
