/*
 * Callback receiving one boolean each time the watched state changes.
 */
package callback;

public interface MessageSendCallback {
    void onStateChanged(boolean success);
}
