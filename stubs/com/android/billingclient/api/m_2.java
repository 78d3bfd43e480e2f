// Stand-in for Play Billing's ProductDetails.PricingPhase (m_2 in the merged app; the billing
// library is not served in the version the app needs).
package com.android.billingclient.api;

public class m_2 {
    /** formattedPrice */
    public String a;
    /** priceAmountMicros */
    public long b;
    /** recurrenceMode */
    public int c;
}
