/*
 * Holds a single Purchase in a final field, and the constructor throws NullPointerException when
 * it is given null.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

public final class PurchaseWrapper {
    public final Purchase purchase;

    public PurchaseWrapper(final Purchase purchase) {
        super();
        if (purchase == null) {
            throw new NullPointerException("purchase\u4e0d\u53ef\u4e3anull");
        }
            this.purchase = purchase;
    }
}
