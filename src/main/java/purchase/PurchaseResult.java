package purchase;

/**
 * Outcome of a purchase flow, as switched on by the frame panel.
 */
public enum PurchaseResult {
    FAIL
}
