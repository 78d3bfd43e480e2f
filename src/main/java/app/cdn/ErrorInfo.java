/*
 * Immutable record of one failed request: its exception, its HTTP or mapped code, and its URL,
 * carried in the message field.
 */
package app.cdn;

import java.io.IOException;

public final class ErrorInfo
{
    public final IOException exception;
    public final int code;
    public final String message;

    public ErrorInfo(IOException exception, int code, String message) {
        this.exception = exception;
        this.code = code;
        this.message = message;
    }
}
