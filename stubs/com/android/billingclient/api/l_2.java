// Stand-in for Play Billing's ProductDetails.OneTimePurchaseOfferDetails (l_2 in the merged app; the
// billing library is not served in the version the app needs).
package com.android.billingclient.api;

public class l_2 {
    /** formattedPrice */
    public String a;
    /** offerToken */
    public String b;
}
