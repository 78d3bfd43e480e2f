package app.ads;

/**
 * Thrown when an ad overlay can't be set up around its web view.
 */
public final class EndBoutCallback extends Exception {
    public EndBoutCallback(String message) {
        super(message);
    }
}
