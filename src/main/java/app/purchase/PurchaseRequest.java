package app.purchase;

/**
 * One purchase being launched: the billing helper, the activity the store's flow opens over, and
 * the product (sku and its type, "inapp" or "subs").
 */
public final class PurchaseRequest {
    public final Object billing;
    public final Object activity;
    public final Object sku;
    public final Object skuType;

    public PurchaseRequest(Object billing, Object activity, Object sku, Object skuType) {
        this.billing = billing;
        this.activity = activity;
        this.sku = sku;
        this.skuType = skuType;
    }
}
