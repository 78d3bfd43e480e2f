package keyboard;

/**
 * Told by KeyboardLayoutListener when the soft keyboard appears or goes away.
 */
public interface MessageListener {
    void onKeyboardShown();

    void onKeyboardHidden();
}
