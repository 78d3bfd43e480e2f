/*
 * Holds the single shared FeedbackInitializer, created when the class loads.
 */
package app.feedback;

public abstract class FeedbackHolder {
    public static final FeedbackInitializer instance = new FeedbackInitializer();
}
