package app.messaging;

public interface MessageSendCallback {
    /**
     * failed is true when sending failed, from the network or from parsing the reply.
     */
    void onSendResult(boolean failed);
}
