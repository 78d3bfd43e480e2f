package app.feedback;

import com.prilaren.feedback.message.FeedbackConfig;

/**
 * Holds the single shared FeedbackInitializer and the feedback server settings.
 */
public abstract class FeedbackHolder {
    public static final FeedbackInitializer instance = new FeedbackInitializer();
    public static final FeedbackConfig config = new FeedbackConfig();
}
