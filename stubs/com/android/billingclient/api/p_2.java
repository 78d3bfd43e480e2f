// Stand-in for Play Billing's PurchasesResponseListener (p_2 in the merged app; the billing library
// is not served in the version the app needs). a receives the query result and the owned purchases.
package com.android.billingclient.api;

import java.util.List;

public interface p_2 {
    void a(i_2 result, List purchases);
}
