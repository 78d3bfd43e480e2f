package app.consent;

/**
 * Called once a consent information update has finished.
 */
public interface CompletionListener {
    void onComplete();
}
