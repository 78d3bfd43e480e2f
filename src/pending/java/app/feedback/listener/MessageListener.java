package app.feedback.listener;

/**
 * Told when the chat list should follow its newest message.
 */
public interface MessageListener {
    void onEmpty();

    void scrollToLatest();
}
