package app.feedback.ui;

/**
 * Receiver of the chat's question options, handed to the option rows.
 */
public interface OptionCallback {
}
