/*
 * Receives a result status with the ProductInfo list built for it.
 */
package app.billing;

import com.android.billingclient.api.i_2;

import java.util.ArrayList;

public interface PurchaseListCallback {
    void onPurchaseList(final i_2 status, final ArrayList<ProductInfo> records);
}
