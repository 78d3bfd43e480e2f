// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails (n_2 in the merged app; the
// billing library is not served in the version the app needs).
package com.android.billingclient.api;

import java.util.List;

public class n_2 {
    /** offerToken */
    public String a;
    /** pricingPhases */
    public PricingPhases b;

    /** ProductDetails.PricingPhases: c is the list of m_2 phases. */
    public static class PricingPhases {
        public List c;
    }
}
