// Stand-in for UMP's FormError (consent SDK not served): an error code and its message.
package consent;

public final class FormError {
    public final int code;
    public final String message;

    public FormError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
