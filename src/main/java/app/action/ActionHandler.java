package app.action;

/**
 * Opens the refund form from a chat reply that offers a refund.
 */
public interface ActionHandler {
    void openRefundForm();
}
